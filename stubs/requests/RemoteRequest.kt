// Stand-in for a Play services remote request (requests.RemoteRequest in the merged code).
package requests

class RemoteRequest
