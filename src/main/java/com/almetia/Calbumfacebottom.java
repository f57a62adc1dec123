package com.almetia;

/**
 * Field holder for an album's face and bottom images. Unlike Calbumdata, the background and frame
 * fields here are strings.
 */
public class Calbumfacebottom{

	int rowid;//系统(新表无用)
	String albumid;//id key
	String mainid;//外键id
	String facebackground;//背景美化(原图缩小无用)
	String smallbackground;//背景美化(原图缩小无用)
	String faceframe;//边框美化(原图缩小无用)
	String smallframe;//边框美化(原图缩小无用)
	String albumface;//相册面(原图为背景图,缩小为组合图)-----------------------------------首页背景
	String albumbottom;//相册底(原图缩小无用)
	String smallface;//小图面(原图缩小无用)
	String dealtime;//日期记录

}
