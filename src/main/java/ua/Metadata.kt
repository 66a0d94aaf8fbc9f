package ua

/** Extra data a web resource request may carry; none of its callers reads any. */
interface Metadata
