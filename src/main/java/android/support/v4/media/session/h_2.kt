package android.support.v4.media.session

class h_2 {
    companion object {
        @JvmStatic
        fun d(first: String?, second: String?): String {
            // The two parts joined with no separator; a null part reads as "null".
            return first + second
        }
    }
}
