package com.almetia;

/**
 * Links one picture to one album. pictureno keeps the order separately, so pictures can be
 * reordered or removed without changing pictureid.
 */
public class Calbumpicture{

	   int rowid;//系统(新表无用)
  
	   //只放人人脸 来自PictureData 可查图片本身,无需视频等任何数据，保证每图名字都不同，只需Picturedata表，为查询效果使用，节约空间
	   String pictureid;//key
	   String albumid;//id
	   String mainid;//外键id
	   
	   //当为1时，相册轮播查询图片树型结构的无目录
	   int pictureno;//图片序号(例：可能用户后期调换,或增减,故需此量)
	   int effecttype;//图片效果：是否放大--例如原图大于某图比例，则轮播时将有放大效果
	   
       /**
       1、相册相框--（相册&&图片属性）相册别例效果 -- montage_Picture_Edit ---Lefttable(图框)
      
       2、相册透明--（相册&图片属性）相册背景透明度 -- montage_Picture_Edit
       
       3、图片镜像--（图片属性）左右&上下 -- montage_Album_Edit
       
       4、输入文字--（图片属性）原图图片编辑 --rightsize--图片文字编辑表（图片属性）
		*/	   
	   
	   //效果值???比如下面的
	   int picturebackground;// 图片背景(原图放大时会有用)空表预留功能
	   int pictureframe;// 图片边框(原图放大时会有用)空表预留功能
	   int picturetext;//图文关闭及显示，空表预留功能
	   
	   //string dealtime
	   String dealtime;// 日期记录
	   
	 
}
