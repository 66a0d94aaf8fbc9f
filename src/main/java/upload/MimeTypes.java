/*
 * Holds MIME type strings as public constants and maps a URL to one of them by its file extension.
 * Only getMimeType does any work. It drops any query or fragment from the URL, takes the text
 * after the last dot, lowercases it with the root locale and switches on it. Twelve extensions
 * lead to ten types and everything else gets OCTET_STREAM, so most constants here are never
 * returned by the lookup and are used only by name.
 */
package upload;

import java.util.Locale;

/**
 * String constants, and the lookup of a URL's type among them. Each family's prefix constant sits
 * among that family's full types rather than at the top.
 */
public final class MimeTypes {
    /**
     * Common MIME type constants.
     */
    public static final String APPLICATION_OLESCRIPT = "application/olescript";
    /**
     * Shared start of the application family. The family also takes in constants named without a
     * family word, such as BCPIO or ZIP below, and a few placed later among the text types.
     * getMimeType does not read it.
     */
    public static final String APPLICATION_PREFIX = "application/";
    public static final String AUDIO_BASIC = "audio/basic";
    public static final String AUDIO_MID = "audio/mid";
    public static final String AUDIO_MPEG = "audio/mpeg";
    /**
     * Shared start of the audio family; no extension in getMimeType maps to an audio type, so
     * audio values come only from direct use.
     */
    public static final String AUDIO_PREFIX = "audio/";
    public static final String AUDIO_X_AIFF = "audio/x-aiff";
    public static final String AUDIO_X_MPEGURL = "audio/x-mpegurl";
    public static final String AUDIO_X_PN_REALAUDIO = "audio/x-pn-realaudio";
    public static final String AUDIO_X_WAV = "audio/x-wav";
    /**
     * From here to GZIP the names drop the family word, yet each value still begins with
     * application/, so searching by name prefix misses them.
     */
    public static final String BCPIO = "application/x-bcpio";
    public static final String COMPRESS = "application/x-compress";
    public static final String COMPRESSED = "application/x-compressed";
    public static final String CPIO = "application/x-cpio";
    public static final String CSH = "application/x-csh";
    public static final String DIRECTOR = "application/x-director";
    public static final String DVI = "application/x-dvi";
    public static final String ENVOY = "application/envoy";
    public static final String FRACTALS = "application/fractals";
    public static final String FUTURESPLASH = "application/futuresplash";
    public static final String GTAR = "application/x-gtar";
    public static final String HDF = "application/x-hdf";
    public static final String INTERNET_PROPERTY_STREAM = "application/internet-property-stream";
    public static final String INTERNET_SIGNUP = "application/x-internet-signup";
    public static final String LATEX = "application/x-latex";
    public static final String MAC_BINHEX40 = "application/mac-binhex40";
    public static final String MS_ACCESS = "application/x-msaccess";
    public static final String MS_CARDFILE = "application/x-mscardfile";
    public static final String MSWORD = "application/msword";
    public static final String MS_CLIP = "application/x-msclip";
    public static final String MS_DOWNLOAD = "application/x-msdownload";
    public static final String MS_EXCEL = "application/vnd.ms-excel";
    public static final String MS_MEDIAVIEW = "application/x-msmediaview";
    public static final String MS_METAFILE = "application/x-msmetafile";
    public static final String MS_MONEY = "application/x-msmoney";
    public static final String MS_OUTLOOK = "application/vnd.ms-outlook";
    public static final String MS_PKICERTSTORE = "application/vnd.ms-pkicertstore";
    public static final String MS_PKISECCAT = "application/vnd.ms-pkiseccat";
    public static final String MS_PKISTL = "application/vnd.ms-pkistl";
    public static final String MS_POWERPOINT = "application/vnd.ms-powerpoint";
    public static final String MS_PROJECT = "application/vnd.ms-project";
    public static final String MS_PUBLISHER = "application/x-mspublisher";
    public static final String MS_SCHEDULE = "application/x-msschedule";
    public static final String MSTERMINAL = "application/x-msterminal";
    public static final String MS_WORKS = "application/vnd.ms-works";
    public static final String WRITE = "application/x-mswrite";
    public static final String NETCDF = "application/x-netcdf";
    /**
     * Fallback that getMimeType returns for any key outside its switch, including the empty key
     * from a path that ends in a dot.
     */
    public static final String OCTET_STREAM = "application/octet-stream";
    public static final String ODA = "application/oda";
    public static final String PDF = "application/pdf";
    public static final String PERFMON = "application/x-perfmon";
    public static final String PICS_RULES = "application/pics-rules";
    public static final String PKCS10 = "application/pkcs10";
    public static final String PKCS12 = "application/x-pkcs12";
    public static final String PKCS7_CERTIFICATES = "application/x-pkcs7-certificates";
    public static final String PKCS7_CERTREQRESP = "application/x-pkcs7-certreqresp";
    public static final String PKCS7_MIME = "application/x-pkcs7-mime";
    public static final String PKCS7_SIGNATURE = "application/x-pkcs7-signature";
    public static final String PKIX_CRL = "application/pkix-crl";
    public static final String POSTSCRIPT = "application/postscript";
    public static final String RTF = "application/rtf";
    public static final String SET_PAYMENT_INITIATION = "application/set-payment-initiation";
    public static final String SET_REGISTRATION_INITIATION = "application/set-registration-initiation";
    public static final String SH = "application/x-sh";
    public static final String SHAR = "application/x-shar";
    public static final String SHOCKWAVE_FLASH = "application/x-shockwave-flash";
    public static final String SV4CPIO = "application/x-sv4cpio";
    public static final String SV4CRC = "application/x-sv4crc";
    public static final String TAR = "application/x-tar";
    public static final String TCL = "application/x-tcl";
    public static final String TEX = "application/x-tex";
    public static final String TEXINFO = "application/x-texinfo";
    public static final String TROFF = "application/x-troff";
    public static final String TROFF_MAN = "application/x-troff-man";
    public static final String TROFF_ME = "application/x-troff-me";
    public static final String TROFF_MS = "application/x-troff-ms";
    public static final String USTAR = "application/x-ustar";
    public static final String CDF = "application/x-cdf";
    public static final String X509_CA_CERT = "application/x-x509-ca-cert";
    public static final String ZIP = "application/zip";
    /**
     * getMimeType maps the xml extension to TEXT_XML, not to this application/xml value.
     */
    public static final String XML = "application/xml";
    public static final String GZIP = "application/x-gzip";
    public static final String IMAGE_BMP = "image/bmp";
    public static final String IMAGE_COD = "image/cod";
    /**
     * Shared start of the image family, read by getMimeType for the png case.
     */
    public static final String IMAGE_PREFIX = "image/";
    public static final String IMAGE_GIF = "image/gif";
    public static final String IMAGE_IEF = "image/ief";
    public static final String IMAGE_JPEG = "image/jpeg";
    public static final String IMAGE_SVG_XML = "image/svg+xml";
    public static final String IMAGE_TIFF = "image/tiff";
    public static final String IMAGE_PIPEG = "image/pipeg";
    public static final String IMAGE_X_CMU_RASTER = "image/x-cmu-raster";
    public static final String IMAGE_X_CMX = "image/x-cmx";
    public static final String IMAGE_X_ICON = "image/x-icon";
    public static final String IMAGE_X_PORTABLE_ANYMAP = "image/x-portable-anymap";
    public static final String IMAGE_X_PORTABLE_BITMAP = "image/x-portable-bitmap";
    public static final String IMAGE_X_PORTABLE_GRAYMAP = "image/x-portable-graymap";
    public static final String IMAGE_X_PORTABLE_PIXMAP = "image/x-portable-pixmap";
    public static final String IMAGE_X_RGB = "image/x-rgb";
    public static final String IMAGE_X_XBITMAP = "image/x-xbitmap";
    public static final String IMAGE_X_XPIXMAP = "image/x-xpixmap";
    public static final String IMAGE_X_XWINDOWDUMP = "image/x-xwindowdump";
    /**
     * Shared start of the text family; the text group also holds a few application/ values, such
     * as WAIS_SOURCE and HTA, placed among or after it.
     */
    public static final String TEXT_PREFIX = "text/";
    public static final String TEXT_RICHTEXT = "text/richtext";
    public static final String TEXT_TAB_SEPARATED_VALUES = "text/tab-separated-values";
    public static final String TEXT_X_SETEXT = "text/x-setext";
    public static final String TEXT_X_VCARD = "text/x-vcard";
    public static final String TEXT_X_COMPONENT = "text/x-component";
    public static final String TEXT_H323 = "text/h323";
    public static final String TEXT_IULS = "text/iuls";
    public static final String TEXT_WEBVIEWHTML = "text/webviewhtml";
    public static final String TEXT_SCRIPTLET = "text/scriptlet";
    public static final String WAIS_SOURCE = "application/x-wais-source";
    public static final String YND_MS_PKIPKO = "application/ynd.ms-pkipko";
    public static final String TEXT_PLAIN = "text/plain";
    public static final String TEXT_HTML = "text/html";
    public static final String TEXT_CSS = "text/css";
    public static final String TEXT_CSV = "text/csv";
    public static final String TEXT_XML = "text/xml";
    public static final String HTA = "application/hta";
    public static final String IPHONE = "application/x-iphone";
    public static final String STUFFIT = "application/x-stuffit";
    public static final String WINHLP = "application/winhlp";
    /**
     * The value getMimeType returns for js, so scripts get this application/ type rather than a
     * text/ one.
     */
    public static final String X_JAVASCRIPT = "application/x-javascript";
    /**
     * Shared start of the video family; like audio, no video type can come out of getMimeType.
     */
    public static final String VIDEO_PREFIX = "video/";
    public static final String VIDEO_MPEG = "video/mpeg";
    public static final String VIDEO_QUICKTIME = "video/quicktime";
    public static final String VIDEO_X_LA_ASF = "video/x-la-asf";
    public static final String VIDEO_X_SGI_MOVIE = "video/x-sgi-movie";
    public static final String VIDEO_AVI = "video/avi";
    public static final String VIDEO_X_MS_ASF = "video/x-ms-asf";

    /**
     * The type of the file a URL names, by the extension of its path (query and fragment left
     * out); OCTET_STREAM for an extension not known here.
     */
    public static String getMimeType(String url) {
        // Cuts from the first ? or # to the end, so query and fragment both go: a/b.PNG?v=2#top
        // becomes a/b.PNG. It runs before the dot search, so x?y.css becomes x and gets the
        // default. A null url throws NullPointerException here.
        String path = url.replaceFirst("[?#].*", "");
        switch (path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            // Cases that share a type fall through to one return: htm and html both give
            // TEXT_HTML, as jpg and jpeg give IMAGE_JPEG below.
            case "html":
            case "htm":
                return TEXT_HTML;
            case "css":
                return TEXT_CSS;
            case "js":
                return X_JAVASCRIPT;
            case "xml":
                return TEXT_XML;
            case "txt":
                return TEXT_PLAIN;
            case "gif":
                return IMAGE_GIF;
            case "jpg":
            case "jpeg":
                return IMAGE_JPEG;
            case "png":
                // Yields image/png, the only result not taken whole from a single constant.
                return IMAGE_PREFIX + "png";
            case "svg":
                return IMAGE_SVG_XML;
            case "ico":
                return IMAGE_X_ICON;
            default:
                // Any unlisted key lands here, including keys with slashes from dotless paths, so
                // the result cannot tell an unknown file from real binary data.
                return OCTET_STREAM;
        }
    }
}
