package com.almetia;

/**
 * One effect setting per row. effecttype selects the property from the list below, and effectvalue
 * is read according to that type. Nothing here ties the two together.
 */
public class Calbumeffect {
	
	   int _id;
	   String albumid;
	   String mainid;//外键id
	   
	   //当为1时，相册轮播查询图片树型结构的无目录
	   int effecttype;//01轮播效果 02选择广播 03转场方式 04显示模式 05小图背景 06轮播时间 07背景边框 08相册封面 09相册相框 10相册透明 11 12后续预留空间
	   int effectvalue;//对应各方式
	   
       /**
       1、轮播效果--（相册属性）--01 逐张轮播/02左右滑屏（算）effectvalue--
       2、选择广播--（相册属性）--相册的话则值在（多，易变，随机性大）Csoundmusic表中
       3、转场方式--（相册属性）--转场动画属性 effectvalue--montage_Album_Edit
       4、显示模式--（相册属性）--相册与小图模式  effectvalue--montage_Album_Edit
       5、小图背景--（相册属性）--小图背景模式    effectvalue--montage_Album_Edit
       6、轮播时间--（相册属性）--时间间隔  effectvalue--montage_Album_Edit
       7、背景边框--（相册属性）--背景与相册框 effectvalue--montage_Album_Edit-----------------playorshowpic_Right--相册效果（图库绿图向右扩展）停车场的后2张图
      
       8、相册封面--（相册属性）修改 PictureId偏移 effectvalue--montage_Album_Edit(有无要移到相册优先顺序（因PictureData偏移排序，可能需要Alter Tab顺序字段来完成逻辑）
       9、相册相框--（相册&&图片属性）相册别例效果 -- montage_Picture_Edit(放弃) ---Lefttable(图框) ---------------此项只操作Lefttable
      
       10、相册透明--（相册&图片属性）相册背景透明度 -- montage_Picture_Edit
       11、图片镜像--（图片属性）左右&上下 -- montage_Album_Edit
       12、输入文字--（图片属性）原图图片编辑 --rightsize--图片文字编辑表（图片属性）-------------------------------------------------左键
		*/
	   
	   //string dealtime
	   String dealtime;// 日期记录

}
