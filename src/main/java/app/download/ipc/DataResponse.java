/*
 * A BaseResponse that also carries a public ResponseData payload field.
 */
package app.download.ipc;

public class DataResponse extends BaseResponse {

    public ResponseData data;

}
