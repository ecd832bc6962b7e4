/* Stand-in for CameraX's image proxy: an image handed along with its processing request. */
package androidx.camera.core

open class d
