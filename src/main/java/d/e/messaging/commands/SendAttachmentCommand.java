/*
 * On execute, wraps a file path, file name, width and height in a CsatRequest and hands it to the
 * shared SocketManager. Nothing is returned or awaited.
 */
package d.e.messaging.commands;

import com.evdedex.infra.Request2;

import app.messaging.request.CsatRequest;

public class SendAttachmentCommand implements Request2 {
    private String filePath;
    private String fileName;
    private int width;
    private int height;

    public SendAttachmentCommand(String filePath, String fileName, int width, int height) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }

    @Override
    public void execute() {
        CsatRequest csatRequest = new CsatRequest(filePath, fileName, width, height);

        com.evdedex.infra.SocketManager.getInstance().send(csatRequest);
    }
}
