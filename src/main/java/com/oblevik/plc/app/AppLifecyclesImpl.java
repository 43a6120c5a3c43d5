package com.oblevik.plc.app;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.base.delegate.AppLifecycles;
import com.oblevik.plc.app.service.LinkMqttService;
import com.oblevik.plc.app.service.SerialPortService;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.serialportpara.SerialPortUtils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import timber.log.Timber;

/**
 * Start-up work: local storage, logging, the PLC's serial port, the board's MAC, then the serial
 * and IoT services.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    /**
     * 1 while a cloud command waits for the PLC's reply (posted as "state"), 0 for a local one
     * (posted as "localState").
     */
    public static int FLAG = 0;
    public static SerialPortUtils serialPortUtils;

    private static final String SERIAL_PORT = "/dev/ttyS4";
    private static final int BAUD_RATE = 9600;
    private static final String MAC_FILE = "/sys/class/net/eth0/address";

    @Override
    public void onCreate(Application application) {
        // Hawk must be set up before anything is stored through it, and the MAC is stored a few
        // lines down.
        Hawk.init(application).build();
        // Planting only when no tree exists keeps a repeated onCreate from logging every line
        // twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // The system property "serial.port", when set, replaces /dev/ttyS4; serialPortUtils is set
        // before either service starts.
        serialPortUtils = new SerialPortUtils(System.getProperty("serial.port", SERIAL_PORT), BAUD_RATE);
        Hawk.put(LocalDataParameters.MAC, readMac());
        application.startService(new Intent(application, SerialPortService.class));
        application.startService(new Intent(application, LinkMqttService.class));
    }

    /**
     * Upper-cased with the trailing newline trimmed, so "aa:bb:cc:dd:ee:ff\n" becomes
     * "AA:BB:CC:DD:EE:FF"; empty when the file can't be read.
     */
    private static String readMac() {
        try {
            return new String(Files.readAllBytes(Paths.get(MAC_FILE))).trim().toUpperCase();
        } catch (IOException e) {
            Timber.e(e, "No board MAC");
            return "";
        }
    }
}
