/*
 * Keeps a voice package file under the storage root at briefInfo/pkgDat. The constructor must run
 * first: it lets NaviConfig override the default URL, file name and digest, and builds the
 * directory and file paths. download() compares the existing file's MD5 hex digest with the
 * expected one. It starts a PkgDownloader only when the file is missing or the digest differs.
 * Download results are only logged.
 */
package h3;

import android.content.Context;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.common.utils.NaviConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.codec2.digest.DigestUtils;

import storage.FileStorage;

/**
 * 简化语音包加载：本地包不存在或 MD5 不一致时重新下载
 */
public class BriefVoicePkgLoader {
    public final String tag = "BriefVoicePkgProc";

    public FileStorage storage;
    public boolean started = false;
    public boolean downloading = false;

    public String url = "https://short.example/brief-voice?suffix=.zip";
    public String fileName = "brief_pkg.dat";
    public String expectedMd5 = "9ac33d190780d6fad98f9a2adaf4837a";

    public final String pkgDatName = "pkgDat";
    public String briefInfoDir;
    public String pkgDir;
    /**
     * This field is static, so all instances share it. The most recently constructed loader
     * decides which file download() checks.
     */
    public static String pkgFilePath;

    public BriefVoicePkgLoader(Context context) {
        url = NaviConfig.getBriefPkgUrl(url);
        fileName = NaviConfig.getBriefPkgFileName(fileName);
        expectedMd5 = NaviConfig.getBriefPkgMd5(expectedMd5);

        storage = new FileStorage();
        // init must happen before getRootDir below, because all three paths are built from the
        // root dir.
        storage.init(null, context.getApplicationContext());

        briefInfoDir = storage.getRootDir() + File.separator + "briefInfo";
        pkgDir = briefInfoDir + File.separator + pkgDatName;
        pkgFilePath = pkgDir + File.separator + fileName;
    }

    public void download() {
        File pkgFile = new File(pkgFilePath);
        if (pkgFile.exists()) {
            // try-with-resources closes the stream. A read error returns without downloading, so
            // an unreadable file stays as it is.
            try (FileInputStream in = new FileInputStream(pkgFile)) {
                String md5 = DigestUtils.md5Hex(in);
                if (md5.equals(expectedMd5)) {
                    HWLog.i(tag, "briefVoicePkg exist");
                    return;
                } else {
                    HWLog.i(tag, "downloadBriefVoicePkg md5 not equal start download");
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } else {
            HWLog.i(tag, pkgFilePath + "briefVoicePkg not exist");
        }

        PkgDownloader downloader = new PkgDownloader();
        // briefInfoDir and pkgDir are the two target directories. Every callback only logs, so
        // nothing here retries, records the outcome or changes started or downloading.
        downloader.startDownload(url, briefInfoDir, pkgDir, new PkgDownloader.Callback() {
            @Override
            public void onSuccess() {
                HWLog.i(tag, "briefvocie downLoad success");
            }

            @Override
            public void onError(Exception e) {
                HWLog.i(tag, "briefvocie onDecompress failed" + e);
            }

            @Override
            public void onFailed() {
                HWLog.i(tag, "briefvocie downLoad failed");
            }

            @Override
            public void onDecompressed(String descDir) {
                HWLog.i(tag, "briefvocie onDecompressSuccess");
            }
        });
    }
}
