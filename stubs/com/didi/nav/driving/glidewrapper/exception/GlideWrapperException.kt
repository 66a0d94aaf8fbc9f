// Stand-in for the Glide wrapper's load exception (Glide and its wrapper are not served here).
package com.didi.nav.driving.glidewrapper.exception

class GlideWrapperException : Exception()
