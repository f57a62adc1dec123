package com.almetia;

/**
 * Holds one album's fields with no logic. The codes in the int fields follow the notes beside
 * them, and nothing here checks their range.
 */
public class Calbumdata{

	int _id;
	String albumid;//id key
	String mainid;//外键id
	String albumname;//相册名（默认未命名）
	
	int albumtype;//01--日常随便拍 02--宝宝的世界 
	               //11--模板1
	              //21--模板2
	/**
	原图格式--标准客户1音频,2视频,3音频+视频,4无文件
	模板1结构--客户2
	模板2结构--客户3
	自定义--权限用户
	*/
	
	int facebackground;//人脸背景(原图缩小无用)
	int smallbackground;//小图背景(原图缩小无用)
	int faceframe;//人脸边框(原图缩小无用)
	int smallframe;//小图边框(原图缩小无用)
	
	String musicgroupid;//音乐组合(权限用户?无用:)
	
	String albumface;//相册面(原图为背景图,缩小为组合图)-----------------------------------首页背景
	String albumbottom;//相册底(原图缩小无用)
	String smallface;//小图面(原图缩小无用)
	
	String facebitmapfile;//压缩背景位图文件
	String facerawfile;//相册面原图文件
	
	//相册人脸压缩后位图文件,原图背景位图文件
	int playtype;//展示类型 -- 01延时(根据背景与图片展示次序,0为使用别例点击下一页)/02滑屏
	int timeinterval;//时间间隔
	
    /**
       1、轮播效果--（相册属性）--01 逐张轮播/02左右滑屏（算）effectvalue--
       2、选择广播--（相册属性）--相册的话则值在（多，易变，随机性大）Csoundmusic表中
       3、转场方式--（相册属性）--转场动画属性 effectvalue--montage_Album_Edit 有作调整
       4、显示模式--（相册属性）--相册与小图模式  effectvalue--montage_Album_Edit 有作调整
       5、小图背景--（相册属性）--小图背景模式    effectvalue--montage_Album_Edit 有作调整
       6、轮播时间--（相册属性）--时间间隔  effectvalue--montage_Album_Edit 有作调整
       7、背景边框--（相册属性）--背景与图框    effectvalue--montage_Album_Edit 有作调整-----------------弃右键（Ctype--相册效果）
       
       8、相册封面--（相册属性）修改 PictureId偏移 ?? effectvalue--montage_Album_Edit 有作调整(有无要移到相册优先顺序（因PictureData偏移排序，可能需要Alter Tab顺序字段来完成逻辑） -------有用到排序情况，（点完赞的相片可默认为某相册封面）----放弃
       9、相册相框--（相册&图片属性）相册别例效果 -- montage_Picture_Edit (放弃)此项只操作Lefttable
      
       10、相册透明--（相册属性）相册背景透明度 -- montage_Picture_Edit有作调整(放弃)
       11、图片镜像--（图片属性）待定---待定(放弃)
       12、输入文字--（图片属性）原图图片编辑 --rightsize--图片文字编辑表（图片属性）-------------------------------------------------左键
	*/
		
	//string dealtime
	String dealtime;// 日期记录
	
}
