/*
 * Stand-in for the cabinet's PLC, a device that is not rebuilt: a Modbus-RTU slave (address 01)
 * on one end of a socat pty pair; the app's serial.port points at the other end (appPort()). It
 * keeps a table of coils and holding registers, checks each request's CRC-16/Modbus and answers
 * function 01 (read coils), 03 (read holding registers), 05 (write coil) and 06 (write register).
 * Lock, lamp, fan and air-conditioner coils are written at their output address and read back at
 * the PLC's own read-back address (READ_BACK). A test or the start sets the table.
 */
package org.standin.plc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers only fixed eight-byte requests addressed to slave 01 and never sends a Modbus exception
 * reply, so an address never set reads as off or zero, and a broadcast to address 0 is ignored
 * rather than carried out.
 */
public class PlcStandIn implements AutoCloseable {
    private static final int SLAVE = 0x01;
    private static final int REQUEST_LENGTH = 8;
    private static final Map<Integer, Integer> READ_BACK = new HashMap<>();

    static {
        READ_BACK.put(0x4800, 0x0000);
        READ_BACK.put(0x4000, 0x0007);
        READ_BACK.put(0x4001, 0x0008);
        READ_BACK.put(0x4002, 0x0009);
        READ_BACK.put(0x480A, 0x000A);
        READ_BACK.put(0x480B, 0x000B);
        READ_BACK.put(0x480C, 0x000C);
    }

    private final Map<Integer, Boolean> coils = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> registers = new ConcurrentHashMap<>();
    private final Process socat;
    private final File appPort;
    private final InputStream in;
    private final OutputStream out;
    private final Thread reader;
    private volatile int requests;

    public PlcStandIn() throws IOException, InterruptedException {
        File dir = Files.createTempDirectory("plc").toFile();
        File plcPort = new File(dir, "plc");
        appPort = new File(dir, "app");
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + plcPort, "pty,raw,echo=0,link=" + appPort)
                .redirectErrorStream(true).redirectOutput(new File(dir, "socat.log")).start();
        for (int i = 0; i < 100 && !(plcPort.exists() && appPort.exists()); i++) {
            Thread.sleep(50);
        }
        if (!plcPort.exists() || !appPort.exists()) {
            throw new IOException("socat made no pty pair");
        }
        in = new FileInputStream(plcPort);
        out = new FileOutputStream(plcPort);
        reader = new Thread(this::serve, "plc-stand-in");
        reader.setDaemon(true);
        reader.start();
    }

    public String appPort() {
        return appPort.getAbsolutePath();
    }

    public void setCoil(int address, boolean on) {
        coils.put(address, on);
    }

    public boolean coil(int address) {
        return coils.getOrDefault(address, false);
    }

    public void setRegister(int address, int value) {
        registers.put(address, value & 0xFFFF);
    }

    public int register(int address) {
        return registers.getOrDefault(address, 0);
    }

    /**
     * How many valid requests the PLC has been sent.
     */
    public int requests() {
        return requests;
    }

    public static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    private void serve() {
        byte[] buffer = new byte[256];
        int length = 0;
        try {
            while (true) {
                int read = in.read(buffer, length, buffer.length - length);
                if (read < 0) {
                    return;
                }
                length += read;
                // Frames by byte count, dropping one byte and trying again after any bad frame,
                // where Modbus RTU ends a frame with a silence of 3.5 characters, so a 0x0F or
                // 0x10 request is not parsed as one frame.
                while (length >= REQUEST_LENGTH) {
                    byte[] frame = Arrays.copyOf(buffer, REQUEST_LENGTH);
                    int crc = crc16(frame, REQUEST_LENGTH - 2);
                    boolean valid = (frame[0] & 0xFF) == SLAVE && (frame[6] & 0xFF) == (crc & 0xFF)
                            && (frame[7] & 0xFF) == (crc >> 8);
                    int used = valid ? REQUEST_LENGTH : 1;
                    System.arraycopy(buffer, used, buffer, 0, length - used);
                    length -= used;
                    if (valid) {
                        requests++;
                        byte[] reply = answer(frame);
                        if (reply != null) {
                            send(reply);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // the pty was closed
        }
    }

    private byte[] answer(byte[] frame) {
        int function = frame[1] & 0xFF;
        int address = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        int value = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
        switch (function) {
            case 0x01: {
                byte[] reply = new byte[3 + (value + 7) / 8];
                reply[2] = (byte) ((value + 7) / 8);
                for (int i = 0; i < value; i++) {
                    int coil = address + i;
                    if (coil(READ_BACK.getOrDefault(coil, coil))) {
                        reply[3 + i / 8] |= (byte) (1 << (i % 8));
                    }
                }
                return head(reply, function);
            }
            case 0x03: {
                byte[] reply = new byte[3 + 2 * value];
                reply[2] = (byte) (2 * value);
                for (int i = 0; i < value; i++) {
                    int register = register(address + i);
                    reply[3 + 2 * i] = (byte) (register >> 8);
                    reply[4 + 2 * i] = (byte) register;
                }
                return head(reply, function);
            }
            case 0x05:
                // Any value other than 0xFF00 turns the coil off, where Modbus answers a value
                // other than 0xFF00 or 0x0000 with an exception.
                setCoil(address, value == 0xFF00);
                return Arrays.copyOf(frame, 6);
            case 0x06:
                setRegister(address, value);
                return Arrays.copyOf(frame, 6);
            // An unknown function gets no reply at all, where a Modbus slave answers it with
            // exception code 01.
            default:
                return null;
        }
    }

    private static byte[] head(byte[] reply, int function) {
        reply[0] = SLAVE;
        reply[1] = (byte) function;
        return reply;
    }

    private synchronized void send(byte[] body) throws IOException {
        int crc = crc16(body, body.length);
        byte[] frame = Arrays.copyOf(body, body.length + 2);
        frame[body.length] = (byte) crc;
        frame[body.length + 1] = (byte) (crc >> 8);
        out.write(frame);
        out.flush();
    }

    @Override
    public void close() {
        socat.destroy();
        try {
            in.close();
            out.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
