// Stand-in for the fused-location engine's network fix model (the engine is not part of this
// project); the files built here only name the type.
package com.didi.flp.data_structure

class NetLocation
