/*
 * Runs the checks for an IVI/2015 declaration file in a windowed front end. `parteControllo` reads
 * the first 30 characters of the input and takes the model code at offsets 15–19. It looks up that
 * model's description, asks for the diagnostic file name, then hands over to the progress gauge.
 * `run` has two roles chosen by `parmThread`. In state 1 it invokes the `main` of the class named
 * "M" plus `codFornitura` by reflection and then shows the diagnostics. In state 2 it polls the
 * same class for percentage and status until the run ends.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2015;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileReader;

/**
 * Controlli per Modello IVI/2015
 */

public class ControlliMIVI15 extends AControlli2015 {

    private static final long serialVersionUID = 5701049173387106926L;
    protected static ControlliMIVI15 self;

    public ControlliMIVI15() {
        String nameClass = getClass().getName();
        // The last five characters of this class's full name, "IVI15", become the code, so every
        // reflective call below targets a class named "MIVI15".
        codFornitura = nameClass.substring(nameClass.length() - 5);
        // Trimming drops the trailing blanks, giving "Controlli Dichiarazione Modello IVI/2015
        // versione 1.1.1".
        titolo =         "Controlli "
            + "Dichiarazione Modello IVI/2015     ".trim()
            + " versione "
            + "1.1.1";
        setTitle(titolo);
    }

    @Override
    public int parteControllo() throws Exception {

        // Only one read is made, so a short file leaves the rest of the 30-char buffer as '\0';
        // the 15–20 substring still cannot go out of range.
        FileReader fr = new FileReader(nomeFileInput);
        char[] modC = new char[30];
        fr.read(modC);
        fr.close();
        String primiXchar = new String(modC);
        /*
         * Dichiarazione modello
         **/
        String mainNome = "";
        mainNome = "M" + primiXchar.substring(15, 20);
        // The description comes from a static "descrizione" member of the class named by the
        // record. An empty one means an unknown model, and the method returns 14 before any dialog
        // appears.
        descrizioneMain = this.getStaticStringDaClass(mainNome, "descrizione");
        if (descrizioneMain.trim().length() == 0) {
            return 14;
        }
        // A long description is reflowed around offset 55; the later substrings need at least 88
        // characters, so a shorter text is shown as it is.
        if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
            descrizioneMain = descrizioneMain.substring(0, 53) + "  - "
            + descrizioneMain.substring(55).substring(0, 17) + "  "
            + descrizioneMain.substring(55).substring(23, 29) + "  "
            + descrizioneMain.substring(55).substring(33);
        }

        labelDescControlli.setText(descrizioneMain);
        // The directory keeps its trailing separator. With no separator in the name, lastIndexOf
        // gives -1, so the directory is "" and the file name is the whole path.
        fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1 + nomeFileInput.lastIndexOf(File.separator)));
        String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
        // Only the last extension is removed: "dich.txt" proposes "dich" as the diagnostic name,
        // while ".txt" would propose an empty name.
        int x = nomefile.lastIndexOf(".");
        if ( x   >= 0) {
            fileDialogDgn.setFile(nomefile.substring(0, x));
        } else {
            fileDialogDgn.setFile(nomefile);
        }
        gauge.setValue(0L);
        // In drop mode the dialog stays hidden, so the name set above is used as it stands.
        if (!this.modalitaDrop) {
            fileDialogDgn.setVisible(true);
        }
        // A null file means no name was chosen, and the check is not started.
        if (fileDialogDgn.getFile() != null) {
            parteGauge();
        }
        return 0;
    }

    /**
     * Built lazily on the first call; later calls return the same frame, so `main` shows one
     * shared instance.
     */
    static public ControlliMIVI15 getControlli2015() {
        if (self == null) {
            self = new ControlliMIVI15();
        }
        return self;
    }

    static public void main(String[] args) {
        // `init` runs before the frame is built, so the constructor already sees its effects.
        ControlliMIVI15.init(args);
        getControlli2015().setVisible (true);
    }

    @Override
    public void run() {

        String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
        try {
            // State 1 is the worker path; it switches to state 2 before starting `barra`, so
            // progress polling can begin while the check runs.
            if (parmThread == 1) {
                setThread(2);
                String NomeDcm;
                barra.start();
                try {
                    NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
                    // The ".dcm" name is passed as a third argument only when the extra-output box
                    // is ticked; otherwise the checker gets just input and diagnostic names.
                    if (checkAncheDCM.getState()) {
                    this.invokeClassWithParamArrStr(
                        new StringBuilder("M").append(codFornitura).toString()
                        , "main"
                        , new Object[]{new String[]{nomeFileInput, NomeDgn, NomeDcm}});
                    } else {
                    this.invokeClassWithParamArrStr(
                        new StringBuilder("M").append(codFornitura).toString()
                        , "main"
                        , new Object[]{new String[]{nomeFileInput, NomeDgn}});
                    }
                    // Zeroing the checker's percentage keeps the next gauge poll from starting at
                    // the old run's value.
                    this.invokeClassWithParamInt(
                        new StringBuilder("M").append(codFornitura).toString()
                        , "setPercentuale"
                        , new Object[]{new Integer(0)});
                    barra = null;
                    this.labelPercentuale.setText("");
                    setThread(1);
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    gauge.setValue(0L);
                    dialogDiagn.setVisible(true);
                    // The diagnostics are shown from the ".dgn" file, whatever extension the user
                    // typed in the dialog.
                    visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), this.flagDiagnostico);
                } catch (Exception x) {
                    this.labelPercentuale.setText("");
                    setThread(1);
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    gauge.setValue(0L);
                    // Only a path starting with drive A or a gets the extra hint about write
                    // protection and free space.
                    char disco = NomeDgn.charAt(0);   // lettera dell'unita' del file diagnostico
                    String messaggio = "";
                    if (disco == 'A' || disco == 'a') {
                        messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
                    }
                    tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"
                                  + x.toString()
                                  + messaggio
                                  + "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza.tecnica@supporto.example"
                                 );
                    dialogMes.setTitle("Errore!");
                    dialogMes.setVisible(true);
                }
                // These references are cleared on both paths, so the next run needs new instances.
                barra = null;
                control = null;
            }
            if (parmThread == 2) {
                aggiornaGauge();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns 16 when the viewer throws `MainException`. Otherwise it switches the path to the
     * ".wri" output and returns what `execute` gives for it.
     */
    public int visualizza(String path, String flagDiagnostico) {
        try {
            String [] args = {path, flagDiagnostico};
            VisualOldNoUnico.main(args);
        } catch (MainException e) {
            dialogMes.setTitle("Errore!");
            tArea.setText("Il file selezionato non può essere Visualizzato.\n");
            System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
            dialogMes.setVisible(true);
            return 16;
        }
        path = Util.cambiaEstensione(path, "wri");
        return execute(path);
    }

    /**
     * funzione di aggiornamento Gauge
     */
    @Override
    public void aggiornaGauge() {
        int i = 0;
        // Keeps polling until the percentage goes above 100 or the run ends.
        while (i <= 100 && parmThread == 2) {
            String stato = "";
            // Each pass reads percentage and status by reflection from the same checker class that
            // `run` invoked.
            i = this.getStaticIntDaClass(
                new StringBuilder("M").append(codFornitura).toString()
                , "getPercentuale");
            stato = this.getStaticStringDaClass(
                new StringBuilder("M").append(codFornitura).toString()
                , "getStato");
            statusBar.setText(stato);
            gauge.setValue(i);
            // A one-millisecond pause between polls; an interrupt is ignored, and the loop's own
            // condition decides when to stop.
            try { Thread.sleep(1L); } catch (Exception x) {}
        }
    }
}
