package com.almetia;

/**
 * One audio entry; sounddata holds the full file path. Codes in playtype and soundtype follow the
 * notes beside them, and fields marked unused are still part of the record.
 */
public class Csoundmusic{
		
		//只有一张音频
		   int _id;//键字段已由mainid代替
		   String mainid;//外键id
		   int playtype;//播放类型 --01相册-单体--02相册 间隔,03家庭已废除 04图片(相册中一张)  05音频  06视频
	       String soundalbum;//所属相册1或 null ---------------后那3项，其实，暂时可以没用(模板功能)
	       String soundartist;//--作者名2
	       String soundtitle;//--曲目名3
	       String sounddata;//path--全路径文件名4
	       String albumid;///显示终端5(无用)/-------------------------------------------------------------------------------------------------------------------------------
	       int soundtype;//01--音频本身 05--音频本身 02--背景 03--兮画 04--相框-----(无用)                                                            6   
	       int soundduration;//播放时间6弃用
	       int soundsize;//字节大小7弃用
	       int soundno;//序号---------后期自定义
	       int soundid;
	       /**
			1.Csoundmusic.Ctype ---- 类型   type 与 avtype 一个意思，如：相册下，图片下，当然其下值不变
			2.Csoundmusic.Cvalue = 主体值  -- 中间品(null) sdcard主目录(null) 音频地址（原图完整路径及文件）广播(缩略图存放目录（正常就是程序缓存目录）或相框全路径、相册单体-广播(null) 音频(全路径文件名) 视频(全路径文件名) -- 
			3.Csoundmusic.Cdir = 中间品(下级类型值)(用于优化)  --- 广播(null) 相册广播（1(要注意相册中的同广播！不要弄乱)）--图片兮画（yes）--相框---音频(null) 视频(null) --用于查询
			4.Csoundmusic.Ctitle = 类型名称 --（广播（普通围音1 或背景1） 相册（单体） 图片（兮画no 相框yes））
		*/
}
