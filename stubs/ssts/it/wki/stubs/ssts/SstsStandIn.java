/*
 * Stand-in for the 730 health-expense services (sending of the expense files, outcome, error
 * detail CSV, receipt PDF), for runs and tests on this machine only; written from the calls
 * SstsCommand makes. It keeps the accounts it is given (HTTP login, password, pincode), checks them
 * on every call, keeps every zip it is sent (in memory and as <dir>/<protocol>.zip), gives it a
 * protocol and checks its entries (each must be well-formed XML); outcome, CSV and PDF are answered
 * from what it holds.
 * Each service is published, standard and Entratel, on the paths of SSTSFactory.Environment.TEST
 * (http://sststest.example:8730/...): start(dir) serves port 8730 and writes <dir>/hosts mapping
 * that host here, read by the Carrier's JVM with -Djdk.net.hosts.file=<dir>/hosts.
 * Start by hand: java -cp "target/classes:target/lib/*:target/test-classes" it.wki.stubs.ssts.SstsStandIn
 *        <dir> login password pincode
 */
package it.wki.stubs.ssts;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.ssts.invio.InvioTelematicoSS730PMtom;
import it.wki.sispac.carrier.external.ssts.invio.Proprietario;
import it.wki.sispac.carrier.external.ssts.invio.RicevutaInvio;
import it.wki.sispac.carrier.external.ssts.ricevute.csv.DettaglioErrori730;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.DettaglioEsito;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.EsitoInvioDatiSpesa730;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.ExceptionException;
import it.wki.sispac.carrier.external.ssts.ricevute.pdf.RicevutaPdf730;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.xml.sax.helpers.DefaultHandler;

public class SstsStandIn {

    static final String HOST = "sststest.example";
    static final int PORT = 8730;

    /** One file received: its protocol, sender, name, content and the check of each entry. */
    public static final class Invio {
        public final String protocollo;
        final String login;
        public final String nomeFile;
        public final byte[] zip;
        final Date data;
        final Proprietario proprietario;
        /** Zip entry name -> error found (null when the entry is well-formed XML). */
        final Map<String, String> entries = new LinkedHashMap<>();

        Invio(String protocollo, String login, String nomeFile, byte[] zip, Proprietario proprietario) {
            this.protocollo = protocollo;
            this.login = login;
            this.nomeFile = nomeFile;
            this.zip = zip;
            this.proprietario = proprietario;
            this.data = new Date();
        }

        int errori() {
            int n = 0;
            for (String e : entries.values()) {
                if (e != null) {
                    n++;
                }
            }
            return n;
        }
    }

    private final File dir;
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    public final Map<String, Invio> invii = new ConcurrentHashMap<>();
    private final List<Endpoint> endpoints = new ArrayList<>();
    private int sequence;

    private SstsStandIn(File dir) {
        this.dir = dir;
    }

    /** Serves every service on port 8730 and writes {@code dir/hosts}. */
    public static SstsStandIn start(File dir) throws IOException {
        LocalHttps.writeHosts(dir, HOST);
        SstsStandIn s = new SstsStandIn(dir);
        String base = "http://0.0.0.0:" + PORT;
        for (String variant : new String[] {"", "Entratel"}) {
            s.endpoints.add(Endpoint.publish(base + "/InvioTelematicoSS730pMtom" + variant + "Web/InvioTelematicoSS730pMtomPort", s.new Invia()));
            s.endpoints.add(Endpoint.publish(base + "/EsitoInvioDatiSpesa730" + variant + "Web/EsitoInvioDatiSpesa730Port", s.new Esito()));
            s.endpoints.add(Endpoint.publish(base + "/DettaglioErrori730" + variant + "Web/DettaglioErrori730Port", s.new Csv()));
            s.endpoints.add(Endpoint.publish(base + "/RicevutaPdf730" + variant + "Web/RicevutaPdf730Port", s.new Pdf()));
        }
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0])).addAccount(args[1], args[2], args[3]);
    }

    public void stop() {
        for (Endpoint e : endpoints) {
            e.stop();
        }
    }

    public void addAccount(String login, String password, String pincode) {
        accounts.put(login, new String[] {password, pincode});
    }

    /** The login of the HTTP Basic credentials of the call, if they and the pincode are right; else null. */
    private String caller(WebServiceContext ctx, String pincode) {
        @SuppressWarnings("unchecked")
        Map<String, List<String>> headers = (Map<String, List<String>>) ctx.getMessageContext().get(MessageContext.HTTP_REQUEST_HEADERS);
        List<String> auth = headers == null ? null : headers.get("Authorization");
        if (auth == null || auth.isEmpty() || !auth.get(0).startsWith("Basic ")) {
            return null;
        }
        String[] lp = new String(Base64.getDecoder().decode(auth.get(0).substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        String[] account = accounts.get(lp[0]);
        // The pincode is matched exactly as it arrives, with no decryption, unlike the real
        // service, which receives it encrypted; the value given to addAccount must be the very
        // string the caller sends.
        if (account == null || lp.length < 2 || !account[0].equals(lp[1]) || !account[1].equals(pincode)) {
            return null;
        }
        return lp[0];
    }

    private synchronized String nextProtocol() {
        return new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + String.format("%06d", ++sequence);
    }

    private Invio held(String login, String protocollo) {
        Invio i = protocollo == null ? null : invii.get(protocollo);
        return i != null && i.login.equals(login) ? i : null;
    }

    @WebService(endpointInterface = "it.wki.sispac.carrier.external.ssts.invio.InvioTelematicoSS730PMtom",
            serviceName = "InvioTelematicoSpeseSanitarie730pService", portName = "InvioTelematicoSS730pMtomPort",
            targetNamespace = "http://ejb.invioTelematicoSS730p.sanita.zallavo.it/")
    public class Invia implements InvioTelematicoSS730PMtom {
        @Resource
        private WebServiceContext ctx;

        @Override
        public RicevutaInvio inviaFileMtom(String nomeFileAllegato, String pincodeInvianteCifrato, Proprietario datiProprietario,
                String opzionale1, String opzionale2, String opzionale3, byte[] documento) {
            RicevutaInvio r = new RicevutaInvio();
            r.setNomeFileAllegato(nomeFileAllegato);
            r.setDimensioneFileAllegato(String.valueOf(documento == null ? 0 : documento.length));
            String login = caller(ctx, pincodeInvianteCifrato);
            if (login == null) {
                return refuse(r, "1", "Credenziali o pincode non validi");
            }
            if (documento == null || documento.length == 0) {
                return refuse(r, "2", "File allegato mancante");
            }
            Invio invio = new Invio(nextProtocol(), login, nomeFileAllegato, documento, datiProprietario);
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(documento))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
                    invio.entries.put(e.getName(), checkXml(zip.readAllBytes()));
                }
            } catch (IOException e) {
                return refuse(r, "3", "File allegato non leggibile: " + e.getMessage());
            }
            if (invio.entries.isEmpty()) {
                return refuse(r, "3", "File allegato non leggibile: archivio vuoto");
            }
            try {
                Files.write(new File(dir, invio.protocollo + ".zip").toPath(), documento);
            } catch (IOException e) {
                return refuse(r, "9", "Errore di archiviazione: " + e.getMessage());
            }
            invii.put(invio.protocollo, invio);
            r.setProtocollo(invio.protocollo);
            r.setCodiceEsito("000");
            r.setDescrizioneEsito("File accolto");
            r.setDataAccoglienza(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(invio.data));
            return r;
        }

        private RicevutaInvio refuse(RicevutaInvio r, String idErrore, String descrizione) {
            r.setCodiceEsito("001");
            r.setIdErrore(idErrore);
            r.setDescrizioneEsito(descrizione);
            return r;
        }
    }

    private static String checkXml(byte[] content) {
        try {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            db.setErrorHandler(new DefaultHandler());
            db.parse(new ByteArrayInputStream(content));
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @WebService(endpointInterface = "it.wki.sispac.carrier.external.ssts.ricevute.esito.EsitoInvioDatiSpesa730",
            serviceName = "EsitoInvioDatiSpesa730Service", portName = "EsitoInvioDatiSpesa730Port",
            targetNamespace = "http://esitoinvio.p730.sanita.talvalix.it/")
    public class Esito implements EsitoInvioDatiSpesa730 {
        @Resource
        private WebServiceContext ctx;

        @Override
        public it.wki.sispac.carrier.external.ssts.ricevute.esito.DatiOutput esitoInvii(
                it.wki.sispac.carrier.external.ssts.ricevute.esito.DatiInput in) throws ExceptionException {
            String login = caller(ctx, in.getPinCode());
            if (login == null) {
                throw fault("Credenziali o pincode non validi");
            }
            List<Invio> found = new ArrayList<>();
            if (in.getProtocollo() != null) {
                Invio i = held(login, in.getProtocollo());
                if (i == null) {
                    throw fault("Protocollo sconosciuto: " + in.getProtocollo());
                }
                found.add(i);
            } else {
                SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
                f.setLenient(false);
                Date from;
                Date to;
                try {
                    from = f.parse(in.getDataInizio());
                    to = new Date(f.parse(in.getDataFine()).getTime() + 24L * 3600 * 1000);
                } catch (ParseException | NullPointerException e) {
                    throw fault("Intervallo di date non valido (gg-mm-aaaa)");
                }
                for (Invio i : invii.values()) {
                    if (i.login.equals(login) && !i.data.before(from) && i.data.before(to)) {
                        found.add(i);
                    }
                }
            }
            it.wki.sispac.carrier.external.ssts.ricevute.esito.DatiOutput out = new it.wki.sispac.carrier.external.ssts.ricevute.esito.DatiOutput();
            out.setEsitoChiamata("0");
            out.setDescrizioneEsito(found.size() + " invii");
            for (Invio i : found) {
                DettaglioEsito d = new DettaglioEsito();
                d.setProtocollo(i.protocollo);
                d.setDataInvio(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(i.data));
                int errori = i.errori();
                d.setStato(errori == 0 ? "ACCOLTO" : errori < i.entries.size() ? "PARZIALMENTE ACCOLTO" : "SCARTATO");
                d.setDescrizione(i.nomeFile);
                d.setNInviati(i.entries.size());
                d.setNAccolti(i.entries.size() - errori);
                d.setNErrori(errori);
                out.getDettaglioEsito().add(d);
            }
            return out;
        }

        private ExceptionException fault(String message) {
            it.wki.sispac.carrier.external.ssts.ricevute.esito.Exception info = new it.wki.sispac.carrier.external.ssts.ricevute.esito.Exception();
            info.setMessage(message);
            return new ExceptionException(message, info);
        }
    }

    @WebService(endpointInterface = "it.wki.sispac.carrier.external.ssts.ricevute.csv.DettaglioErrori730",
            serviceName = "DettaglioErrori730Service", portName = "DettaglioErrori730Port",
            targetNamespace = "http://dettaglioerrori.p730.sanita.talvalix.it/")
    public class Csv implements DettaglioErrori730 {
        @Resource
        private WebServiceContext ctx;

        @Override
        public it.wki.sispac.carrier.external.ssts.ricevute.csv.DatiOutput dettaglioErrori(
                it.wki.sispac.carrier.external.ssts.ricevute.csv.DatiInput in) {
            it.wki.sispac.carrier.external.ssts.ricevute.csv.DatiOutput out = new it.wki.sispac.carrier.external.ssts.ricevute.csv.DatiOutput();
            String login = caller(ctx, in.getPinCode());
            Invio i = login == null ? null : held(login, in.getProtocollo());
            if (i == null) {
                out.setEsitoChiamata("1");
                out.setDescrizioneEsito(login == null ? "Credenziali o pincode non validi" : "Protocollo sconosciuto: " + in.getProtocollo());
                return out;
            }
            StringBuilder csv = new StringBuilder("protocollo;file;errore\r\n");
            for (Map.Entry<String, String> e : i.entries.entrySet()) {
                if (e.getValue() != null) {
                    csv.append(i.protocollo).append(';').append(e.getKey()).append(';')
                            .append(e.getValue().replace(';', ',').replaceAll("[\r\n]+", " ")).append("\r\n");
                }
            }
            out.setEsitoChiamata("0");
            out.setDescrizioneEsito(i.errori() + " errori");
            out.setCsv(csv.toString().getBytes(StandardCharsets.UTF_8));
            return out;
        }
    }

    @WebService(endpointInterface = "it.wki.sispac.carrier.external.ssts.ricevute.pdf.RicevutaPdf730",
            serviceName = "ricevutePdf", portName = "RicevutaPdf730Port",
            targetNamespace = "http://ricevutapdf.p730.sanita.talvalix.it/")
    public class Pdf implements RicevutaPdf730 {
        @Resource
        private WebServiceContext ctx;

        @Override
        public it.wki.sispac.carrier.external.ssts.ricevute.pdf.DatiOutput ricevutaPdf(
                it.wki.sispac.carrier.external.ssts.ricevute.pdf.DatiInput in) {
            it.wki.sispac.carrier.external.ssts.ricevute.pdf.DatiOutput out = new it.wki.sispac.carrier.external.ssts.ricevute.pdf.DatiOutput();
            String login = caller(ctx, in.getPinCode());
            Invio i = login == null ? null : held(login, in.getProtocollo());
            if (i == null) {
                out.setEsitoChiamata("1");
                out.setDescrizioneEsito(login == null ? "Credenziali o pincode non validi" : "Protocollo sconosciuto: " + in.getProtocollo());
                return out;
            }
            out.setEsitoChiamata("0");
            out.setDescrizioneEsito("Ricevuta " + i.protocollo);
            out.setPdf(pdf("Ricevuta di invio dati di spesa sanitaria",
                    "Protocollo: " + i.protocollo,
                    "File: " + i.nomeFile + " (" + i.zip.length + " byte)",
                    "Data: " + new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(i.data),
                    "Documenti: " + i.entries.size() + ", scartati: " + i.errori()));
            return out;
        }
    }

    /** A one-page PDF with the given lines of text. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 780 Td 14 TL");
        for (String l : lines) {
            text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(pdf, "%PDF-1.4\n");
        for (int n = 0; n < objects.length; n++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            write(pdf, (n + 1) + " 0 obj\n" + objects[n] + "\nendobj\n");
        }
        int start = pdf.size();
        write(pdf, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return pdf.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
