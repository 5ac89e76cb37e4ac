/*
 * Checks the plate-recognition call ocr_vehicle_plate end to end. A small photo is written to the
 * app cache before each test, the GetCPSB endpoint is given a fixed body, and a Recorder captures
 * what the callback reports. On success the callback hands on the first plate's txt. An empty
 * plates array, or a body with no plates field at all, ends as start, failed, finish.
 */
package com.galremex.automobile.util;

import com.galremex.automobile.BackendTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class HttpRequestTest extends BackendTestBase {

    private String photo;

    @Before
    public void makePhoto() throws Exception {
        // Only the file's name and existence matter here, because the upload is checked by file
        // name. The four bytes are not a real image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plate.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        photo = file.getPath();
    }

    @Test
    public void plateRecognitionUploadsThePhotoAndHandsOnTheFirstPlate() {
        server.answer("GetCPSB", "{\"plates\":[{\"txt\":\"粤B12345\"},{\"txt\":\"粤B99999\"}]}");
        Recorder recorder = new Recorder();

        HttpRequest.ocr_vehicle_plate(RuntimeEnvironment.getApplication(), photo, recorder);
        // The callback is awaited with until, so nothing is asserted before the recorder reports
        // finished. Asserting right after the call could find no result yet.
        until(recorder::finished);

        assertEquals(Arrays.asList("plate.jpg"), server.last("GetCPSB").files);
        // Two plates come back, and only the first one's txt is passed on.
        assertEquals("粤B12345", recorder.result);
    }

    @Test
    public void noPlateOrNoPlatesFieldIsAFailure() {
        server.answer("GetCPSB", "{\"plates\":[]}");
        Recorder empty = new Recorder();
        HttpRequest.ocr_vehicle_plate(RuntimeEnvironment.getApplication(), photo, empty);
        until(empty::finished);
        assertEquals(Arrays.asList("start", "failed", "finish"), empty.events);

        // The same endpoint is answered again with a body that has no plates field. It must fail
        // the same way as the empty array, with finish still reported last.
        server.answer("GetCPSB", "{\"error\":\"unreadable\"}");
        Recorder missing = new Recorder();
        HttpRequest.ocr_vehicle_plate(RuntimeEnvironment.getApplication(), photo, missing);
        until(missing::finished);
        assertEquals(Arrays.asList("start", "failed", "finish"), missing.events);
    }
}
