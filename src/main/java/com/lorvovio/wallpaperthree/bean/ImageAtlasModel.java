/*
 * Serializable pair of an image address and its classes string, passed between screens as an
 * Intent extra.
 */
package com.lorvovio.wallpaperthree.bean;

import java.io.*;

public class ImageAtlasModel implements Serializable {
	public String url;
	public String classes;

	public ImageAtlasModel(String url, String classes) {
		this.url = url;
		this.classes = classes;
	}
}
