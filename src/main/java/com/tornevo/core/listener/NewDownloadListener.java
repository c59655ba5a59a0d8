package com.tornevo.core.listener;

/** Handed to the download tabs by their host; declares no callback yet. */
public interface NewDownloadListener {
}
