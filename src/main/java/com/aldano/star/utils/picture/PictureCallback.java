package com.aldano.star.utils.picture;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface PictureCallback {
    /**
     * Receives the LocalMedia list produced by a picture selection.
     */
    void onResult(List<LocalMedia> result);
}
