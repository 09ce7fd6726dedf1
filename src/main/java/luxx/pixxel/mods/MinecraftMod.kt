/*
 * One list entry: oys87sq_op220, used as label and key, plus a like flag.
 */
package luxx.pixxel.mods

class MinecraftMod(var oys87sq_op220: String, var like: Boolean)
