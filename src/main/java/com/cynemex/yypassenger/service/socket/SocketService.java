/*
 * onStartCommand starts one reader thread unless one is already running, and returns START_STICKY
 * so the system may restart the service. The thread connects and turns each JSON line into a
 * SocketEvent until the stream ends. Any exception, including a line that is not JSON, ends the
 * loop and is only logged. The thread then clears reader, so the next start command can connect
 * again.
 */
package com.cynemex.yypassenger.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.yypassenger.event.SocketEvent;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Posts each line {type, data} of the push socket (setting yy.socket, host:port) on EventBus as a SocketEvent. */
public class SocketService extends Service {
    /**
     * Non-null while a reader thread runs; set on the main thread by onStartCommand and cleared by
     * the reader when it ends.
     */
    private Thread reader;

    public static void start(Context context) {
        context.startService(new Intent(context, SocketService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (reader == null) {
            reader = new Thread(this::read);
            reader.start();
        }
        return START_STICKY;
    }

    private void read() {
        // A "host:port" value splits into host and port; a value without a colon makes address[1]
        // throw, which the catch only logs.
        String[] address = System.getProperty("yy.socket", "127.0.0.1:8091").split(":");
        try (Socket socket = new Socket(address[0], Integer.parseInt(address[1]));
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                JSONObject message = JSON.parseObject(line);
                int type = message.getIntValue("type");
                // Only type 400 is mapped to SocketData; other types post the data field as
                // fastjson returns it, or null when the field is absent.
                Object data = type == 400 ? message.getObject("data", SocketData.class) : message.get("data");
                EventBus.getDefault().post(new SocketEvent(type, data));
            }
        } catch (Exception e) {
            Logger.d(e);
        }
        reader = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
