package com.almetia;

/**
 * Text placed on a picture. xlocation is a percentage while ylocation is in pixels, so callers
 * must convert the two differently.
 */
public class Cpictureword {
	
	   int rowid;
	   String mainid;//外键id
	   
	   //特点：表中可能大多的纪录为 相片自身就可以找到所有
	   String albumid;//相册(原图相子也可能是父,此id有用,例:复制一文字后，可在相册中不同相片都可以改变值（例：视频之类的广告宣传等)只是预留思路)
	   String pictureid;//图片(原图相子也可能是父,此id有用)
	   
	   int actiontype;//01内/02外/03关闭(原图)----------------------------------
	  
	   int wordmodel;//字体 --11微软雅黑/12华文行楷/13华文新魏/14华文琥珀--100无特殊表白类型模式(依人使用,非自己) ---------预计这里采用特殊表白模式，记录表白模式的总ID 每种表白模式又是一个树型（大表白目录、0层树，小表白目录、分支树，然后imgDB--底树，当然在其中还有一些变态的表白模式，不用查询只需执行另一个代码或呼出广播即可）  
	   int wordbody;//正常/特别放大
	   int wordcolor;//颜色 --01暖橙色/02纯金色/03纯粉色/11雨--时间
	   String dealtime;
	   String wordtext;
	   int xlocation;//位置(x是百分比 ,y是真实像素 )
	   int ylocation;
	   //word rotate(图片角度可转可不转,之后发现有用)
	   
	   /**
	   DeleteData
	   CopyData
	   playorshowpic_Right - montage_Picture_Edit-- 词(左键）-edit delete
	   DataSysDeal
	   ToolsBar- montage_Album_Edit-- 相框(左键）-picturedata sureselimage
	   effect- playorshowpic_Right-- 相框(左键）-fileinputstream sureselimage
	   */
}
