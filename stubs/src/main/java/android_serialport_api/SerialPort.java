/*
 * Stand-in for the serial-port JNI (android_serialport_api), which no registry here serves: opens
 * the device file for reading and writing. The line settings (baud rate, flags) need the native
 * part and are left to the device; a pty made with socat's "raw" option needs none.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final FileInputStream mFileInputStream;
    private final FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        mFileInputStream = new FileInputStream(device);
        mFileOutputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() throws IOException {
        mFileInputStream.close();
        mFileOutputStream.close();
    }
}
