/*
 * Mirrors the nested player configuration: request holds files, which holds the progressive list.
 * A file is reached by getRequest().getFiles().getProgressive(), and no level is initialised, so
 * any of them may be null.
 */
package com.tornevo.core.model;

import java.util.List;

public class VimeoVideoRequestResponse {
    // A Vimeo video's player configuration: its progressive (MP4) files.
    private Request request;

    public Request getRequest() {
        return request;
    }

    public static class Request {
        private Files files;

        public Files getFiles() {
            return files;
        }
    }

    public static class Files {
        private List<Progressive> progressive;

        public List<Progressive> getProgressive() {
            return progressive;
        }
    }
}
