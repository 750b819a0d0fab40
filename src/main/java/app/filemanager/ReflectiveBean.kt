/*
 * A serializable base whose toString lists fields by reflection as one "name=value" line each, for
 * example "size=0" or "path=/" for a default FileItem.
 */
package app.filemanager

import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Modifier

open class ReflectiveBean: Serializable {

    //迭代查询父类的所有属性（不包括Object类）--- 直接输出使用
    override fun toString(): String {
        //迭代查询父类的所有属性（不包括Object类，也不包括接口类对象--源码中不会抽取出来）
        val cln:Class<out ReflectiveBean> = javaClass

        val fieldArray = mutableListOf<Field>()

        // Includes all of the runtime class's own fields, whatever their visibility.
        fieldArray.addAll(cln.declaredFields.toList())

        var tempCln2:Class<*> = cln
        val testCln = Any::class.java
        // Walks up to Object, inclusive. Superclass fields count only if they are public or
        // protected.
        while(tempCln2 != testCln) {
            tempCln2 = tempCln2.superclass
            val tempArr2 = tempCln2.declaredFields
            for(field in tempArr2) {
                val modifier = field.modifiers
                val isPublic = Modifier.isPublic(modifier)
                val isProtected = Modifier.isProtected(modifier)
                if(isPublic || isProtected) fieldArray.add(field)
            }
        }
        val builder = StringBuilder()
        for(field in  fieldArray.toTypedArray()) {
            val fieldName = field.name
            // A field that cannot be read is skipped silently rather than failing the whole
            // string.
            runCatching {
                // Needed because Kotlin properties are stored in private backing fields.
                val value = field.apply { isAccessible = true }.get(this)
                builder.append(fieldName).append("=").append(value).append("\n")
            }
        }
        return builder.toString()
    }

    companion object {
        /**
         * Keep this fixed, or instances serialized earlier will fail to deserialize.
         */
        private const val serialVersionUID:Long = -6111323241670458039L
    }
}
