// Stand-in for the OK tracer's upload request: a POST of a multipart body.
package requests

import bodies.MultipartBody

class UploadRequest(val url: String, val body: MultipartBody)
