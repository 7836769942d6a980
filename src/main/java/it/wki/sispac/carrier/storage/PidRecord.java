package it.wki.sispac.carrier.storage;

/**
 * <p>Riga della tabella dei processi di invio di un archivio ripristinabile (vedi SqliteStore):</p>
 * <p>- pid, processo che sta inviando;
 *    - content, argomento con cui rilanciare il Carrier;
 *    - copies, ultimo stato registrato (202 in corso, 200 concluso);
 *    - printed, vero quando l'invio e' partito.</p>
 */
public final class PidRecord {

    private final String pid;
    private final String content;
    /**
     * This holds the last status (202 or 200), not a count of copies.
     */
    private final int copies;
    /**
     * Insert writes 0 here and every status update writes 1.
     */
    private final boolean printed;

    PidRecord(String pid, String content, int copies, boolean printed) {
        this.pid = pid;
        this.content = content;
        this.copies = copies;
        this.printed = printed;
    }

    public String getPid() {
        return pid;
    }

    public String getContent() {
        return content;
    }

    public int getCopies() {
        return copies;
    }

    public boolean isPrinted() {
        return printed;
    }
}
