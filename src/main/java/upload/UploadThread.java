/*
 * Sends a task's form fields and files as one multipart/form-data request body and hands the
 * server's reply to the task's callback. addRequestHeaders sets the multipart headers.
 * writeRequestBody writes the fields, the files and the closing boundary in that order, then reads
 * the response. File streaming updates the task's byte counters, reports progress and checks for
 * cancellation after each chunk.
 */
package upload;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;
import com.anbase.downup.StreamUtils;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Thread that uploads files as a multipart/form-data request.
 */
public class UploadThread extends TransThread {
    /**
     * Chunk size for copying each file: a 10000-byte file goes out as 4096, 4096 and 1808 bytes,
     * with a progress report after each.
     */
    public static final int BUFFER_SIZE = 4096;

    public UploadThread(Context context, com.anbase.downup.trans.TransController parent,
                        com.anbase.downup.trans.TransTask task) {
        super(context, parent, task);
    }

    @Override
    public void writeRequestBody(TransThread.State parent, TransThread.InnerState client, HttpConnection connection)
            throws StopRequestException, IOException, RetryException {

        // The end boundary must follow every part to close the multipart body, and the response is
        // read only after the whole body is written.
        final OutputStream outputStream = connection.getOutputStream();
        writeFormFields(outputStream);
        writeFiles(outputStream, parent, client);

        final byte[] bs = task.getEndBoundaryBytes();
        outputStream.write(bs, 0, bs.length);

        this.handleResponse(connection);

    }

    /**
     * Returns 0 for an empty list; writeFiles stores the sum as the task's total before any file
     * bytes are sent.
     */
    public final long totalSize(List<FileWrapper> fileWrappers) {
        long fileLength = 0;
        for (FileWrapper wrapper : fileWrappers) {
            fileLength += wrapper.length();
        }
        return fileLength;
    }

    @Override
    public void addRequestHeaders(TransThread.InnerState request, HttpRequest httpheader) throws UnsupportedEncodingException {
        // With no files the connection is marked close, otherwise Keep-Alive; a request with only
        // form fields still counts as having no files.
        if (httpheader.getTask().files.size() < 1) {
            httpheader.setHeader("Connection", "close");
        } else {
            httpheader.setHeader("Connection", "Keep-Alive");
        }
        httpheader.setHeader("ENCTYPE", "multipart/form-data");
        // The boundary named here has to match the separators that writeFormFields and writeFiles
        // put in the body, or the server cannot split the parts.
        httpheader.setHeader("Content-Type",
                "multipart/form-data; boundary="
                        + task.boundary);
    }

    public final void writeFormFields(OutputStream bos) throws IOException {

        List<Pair<String, String>> formFileds = task.getFormFields();
        final byte[] bytes = task.boundaryBytes;
        // Each field is preceded by the task's boundary bytes; an empty field list writes nothing,
        // and the first file part then opens the body.
        if (!formFileds.isEmpty()) {
            for (Pair<String, String> p : formFileds) {
                bos.write(bytes, 0, bytes.length);
                byte[] filed = task.getFormFieldBytes(p.first, p.second);
                bos.write(filed, 0, filed.length);
            }
        }
    }

    public final void handleResponse(HttpConnection connection) throws IOException, StopRequestException {
        final int statusCode = connection.getResponseCode();

        // Only 200 and 206 count as success; any other code, even another 2xx such as 201, stops
        // the request with that code.
        if (statusCode != 206 && statusCode != 200) {
            // http error
            throw new StopRequestException(statusCode, "http error "
                    + statusCode);
        } else {
            // The task must be an UploadTask, else the cast throws ClassCastException. The body is
            // read into a string only when a callback is set.
            final UploadTask.Callback cb = ((UploadTask) task).callback;
            if (cb != null) {
                final InputStream inputStream = connection.getInputStream();
                final String responseAsString = StreamUtils.readString(inputStream);
                cb.onResult(responseAsString);
            }
        }
    }

    /**
     * Skips null and swallows any exception from close, so a failing close never hides the
     * exception that ended the copy loop.
     */
    public final void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (final Exception e) {
                // ignore
            }

        }
    }

    /***
     * For each file we write the boundary, the part header supplied by the
     * file wrapper, and then the file data.
     *
     * @param outputStream
     * @param parent
     * @param client
     */

    public final void writeFiles(OutputStream outputStream, TransThread.State parent, TransThread.InnerState client)
            throws IOException, StopRequestException {

        final List<FileWrapper> fileWrappers = task.files;
        final byte[] bytes = task.boundaryBytes;
        long totalLength = totalSize(fileWrappers);
        // uploadedBytes is only ever added to here and counts across all files: with files of 3000
        // and 5000 bytes it ends at 8000, matching totalBytes.
        task.totalBytes = totalLength;
        for (FileWrapper fileWrapper : fileWrappers) {
            //prefix
            outputStream.write(bytes, 0, bytes.length);
            //Content-Disposition
            final byte[] contentDispositionBuffer = fileWrapper.getHeaderBytes();
            outputStream.write(contentDispositionBuffer, 0, contentDispositionBuffer.length);
            final InputStream streamFile = fileWrapper.getInputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            try {
                // Stops on the first read that returns no bytes; each chunk is written and counted
                // before progress is reported and cancellation is checked.
                while ((length = streamFile.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    outputStream.write(buffer, 0, length);
                    task.uploadedBytes += length;
                    this.reportProgress(task, client);
                    if (length > 0) {
                        parent.gotData = true;
                    }

                    FLog.d("TransManager", "upload " + task.uploadedBytes
                            + " for " + task.url);
                    this.checkCancelled();
                }
            } finally {
                closeQuietly(streamFile);
            }
        }
    }
}
