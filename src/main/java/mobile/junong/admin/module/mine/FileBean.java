package mobile.junong.admin.module.mine;

/**
 * An attachment of a notice: its name, kind (code "1" = image, "2" = other file), the local path
 * it is uploaded from and, once uploaded, the key it is stored under (downloadPath). A list of
 * these is sent as JSON with the notice.
 */
public class FileBean {

    private String fileName;
    private String code;
    private String path;
    private String downloadPath;

    public FileBean() {
    }

    public FileBean(String fileName, String code, String path, String downloadPath) {
        this.fileName = fileName;
        this.code = code;
        this.path = path;
        this.downloadPath = downloadPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    @Override
    public String toString() {
        return "FileBean{fileName='" + fileName + "', code='" + code + "', path='" + path
                + "', downloadPath='" + downloadPath + "'}";
    }
}
