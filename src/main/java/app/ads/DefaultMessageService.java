package app.ads;

public class DefaultMessageService extends KeepAliveService {

}
