package com.almetia;

/**
 * One picture file record. In the grid screen, bitmapfile is the thumbnail, and rawdir plus
 * rawfile rebuild the original's full path.
 */
public class Cpicturedata {

	//人 比例 景 --------bitmapfile
	//用户需要缩略图 手动选取 --------rawfile
	//用于展示和上传 广播信件（自动） --------bitmapfile
	 
	//数据库字段
	String mainid;//丢失删除
	int rawtype;
	//并不是专一 --01原图/02美图/03封面/04属性(依人使用,非自己)--11头像/100专辑(多张)        
	String rawfile;//full path and bitmap diff full path
	              //空 则为文字模板
	             //bitmapfile+rawdir 找到原文件
	             //多张txt
	String bitmapfile;//用口头语(非原图压缩，按比例缩小)
	String rawdir;//原始图片的的根目录，例：/sdcard/mylove mainid+rawdir 弄可删除其本体，不需多一个字段
	String fitbitmapfile;
	String bitmapdir;//缩略图(zoom),背景透明处理(人),清除多余背景(景)
	
	String dealtime;//日期记录

	int rowid;//删除
}
