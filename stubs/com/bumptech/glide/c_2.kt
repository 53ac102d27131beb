// Stand-in for merged statics (shrunk name): an ads error, GMS ObjectWrapper.unwrap.
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun L0(code: Int, a: Any?, b: Any?): Any? = code

    /** GMS ObjectWrapper.unwrap: the stand-in wrapper is its own wrapped object. */
    @JvmStatic
    fun i1(wrapped: wrapper.WrappedObject): Any? = wrapped
}
