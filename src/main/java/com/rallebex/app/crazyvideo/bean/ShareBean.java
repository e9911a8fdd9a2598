/*
 * Describes one share option as an icon resource id, a label and a background resource id, all set
 * by the constructor and changeable through setters.
 */
package com.rallebex.app.crazyvideo.bean;

public class ShareBean {

	public int iconRes;
	public String text;
	public int bgRes;

	public ShareBean(int iconRes, String text, int bgRes) {
		this.iconRes = iconRes;
		this.text = text;
		this.bgRes = bgRes;
	}

	public int getBgRes() {
		return bgRes;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getText() {
		return text;
	}

	public void setBgRes(int bgRes) {
		this.bgRes = bgRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public void setText(String text) {
		this.text = text;
	}
}
