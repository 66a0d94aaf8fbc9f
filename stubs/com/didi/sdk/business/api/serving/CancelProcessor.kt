// Stand-in for the host's serving-cancel processor (the host program is not part of this project):
// the type the serving facade hands out.
package com.didi.sdk.business.api.serving

interface CancelProcessor
