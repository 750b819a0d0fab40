/*
 * One file-manager entry's display and file data. Its toString comes from ReflectiveBean's
 * reflective field listing.
 */
package app.filemanager

import android.graphics.drawable.Drawable

class FileItem : ReflectiveBean() {
    /*
    size：文件大小
	icon：显示的图标
	name：显示的名字
	path：文件路径
	isDirectory：是否是目录
    */
    var size:Long = 0
    var icon:Drawable? = null
    var name:String? = null
    var isDirectory:Boolean = false
    var path:String = "/"
}
