package db

import wa.WebResponse

/** What an offline interceptor answers: a web resource response. */
interface Response : WebResponse
