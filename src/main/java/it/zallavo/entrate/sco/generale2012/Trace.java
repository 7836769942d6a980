package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.dic.common.v4.DiaException;
import it.zallavo.entrate.sco.generale2013.DataImporter;
import it.zallavo.entrate.sco.liquidatori2012.Inf;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;

public abstract class Trace
{
    String fieldNomeDgn = "";
    FileOutputStream fieldFileDiagnostici = null;
    public DataImporter dataImporter = null;
    public int startRec = 1;
    public int numeroErroriRicevute = 0;

    /**
     * The output stream
     */
    protected OutputStream stream = null;

    /**
     * It saves the maximum rc value between the diagnostics encountered
     */
    private int RC; // valore massimo di RC che si e' verificato

    Inf inf = null;

    /**
     * Builds one fixed-width diagnostic line, with fields in the order written below and the start
     * record number last.
     */
    public String creaDiagnostici(String CF, int tipoErrore, String codiceErrore, String codiceCampo, String vDic, String vCal, String vCal2, String CfPerc)
    {
        String tot = "";
        tot += "1"; // tipo diagnostico = codice "1"
        tot += Util.formStr(16, CF, 'R');
        tot += Util.formNum(2,tipoErrore);
        // The error code must be numeric text; otherwise parseInt throws NumberFormatException.
        tot += Util.formNum(4,Integer.parseInt(codiceErrore));
        tot += Util.formStr(16,codiceCampo,'R');
        tot += Util.formStr(16,vDic,'L');
        tot += Util.formStr(16,vCal,'L');
        // "0" marks an absent second computed value, written as 13 blanks; the DIA overloads
        // without a numeric vCal2 pass "0".
        if (vCal2.equals("0"))
            tot += Util.formStr(13,"",'L');
        else
            tot += Util.formStr(13,vCal2,'L');
        // A percipient code of "0" (after trim) is written as 16 blanks instead.
        if (CfPerc.trim().equals("0"))
            tot += Util.formStr(16,"",'R');
        else
            tot += Util.formStr(16,CfPerc,'R');
        tot += Util.formNum(5,startRec);
        return tot;
    }

    /**
     * Creates a diagnostic class
     */
    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal)
    {
    	
        superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), Util.format(vCal), "0", "");
        // The returned rc combines rcOld and rcNew via Util.aggRc, so callers chain the result
        // through successive checks.
        return Util.aggRc(rcOld, rcNew);
    	
    }

    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal, double vCal2)
    {

       superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), Util.format(vCal), Util.format(vCal2), "");
       return Util.aggRc(rcOld, rcNew);

    }

    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal, double vCal2, String CfPerc)
    {
    	
    	superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), Util.format(vCal), Util.format(vCal2), CfPerc);
    	return Util.aggRc(rcOld, rcNew);
    	
    }
 
    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal,String vCal2, String CfPerc)
    {
        // The String vCal2 argument is ignored; "0" is always passed, so that value prints as
        // blanks.
        superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), Util.format(vCal), "0", CfPerc);
        return Util.aggRc(rcOld, rcNew);
    }

    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), vCal, "0", "");
        return Util.aggRc(rcOld, rcNew);
    	
    }
    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal, double vCal2)
    {
        
        superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), vCal, Util.format(vCal2), "");
       	return Util.aggRc(rcOld, rcNew);
    	
    }
    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal, double vCal2, String CfPerc)
    {

        superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), vCal, Util.format(vCal2), CfPerc);
       	return Util.aggRc(rcOld, rcNew);
    	
    }    
    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal, String vCal2, String CfPerc)
    {
        // As in the other String vCal2 overloads, vCal2 is not used and "0" is passed instead.
        superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), vCal, "0", CfPerc);
        return Util.aggRc(rcOld, rcNew);
    	
    }

    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, Util.format(vCal), "0", "");
        return Util.aggRc(rcOld, rcNew);
    	
    }
    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal, double vCal2)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, Util.format(vCal), Util.format(vCal2), "");
        return Util.aggRc(rcOld, rcNew);
    	
    }

    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal, double vCal2, String CfPerc)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, Util.format(vCal), Util.format(vCal2), CfPerc);
        return Util.aggRc(rcOld, rcNew);
    	
    }    

    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal, String vCal2 ,String CfPerc)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, Util.format(vCal), "0", CfPerc);
        return Util.aggRc(rcOld, rcNew);
    	
    }


    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, "0", "");
        return Util.aggRc(rcOld, rcNew);
    	
    }
    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, double vCal2)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, Util.format(vCal2), "");
        return Util.aggRc(rcOld, rcNew);
    	
    }
    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, double vCal2, String CfPerc)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, Util.format(vCal2), CfPerc);
        return Util.aggRc(rcOld, rcNew);
    	
    }    
    /**
     * Creates a diagnostic class
     */

    public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, String vCal2, String CfPerc)
    {
        superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, "0", CfPerc);
        return Util.aggRc(rcOld, rcNew);
    	
    }

    /**
     * Retrieves the diagnostics file stream, opening it on first use.
     * @return The diagnostics file stream, or null if it could not be opened.
     */
    public FileOutputStream getFileDiagnostici()
    {
        // Opens the file lazily on first call using the current name, so setNomeDgn must be called
        // before the first write.
        if( fieldFileDiagnostici == null )
        {
            try
            {
                fieldFileDiagnostici = new FileOutputStream( getNomeDgn() );
            }
            catch( Throwable exception )
            {
                // The failure is only printed; the field stays null and the next call tries to
                // open it again.
                System.err.println("Exception creating fileDiagnostici property.");
            }
        }
        return fieldFileDiagnostici;
    }

    /**
     * Read access to the name of the file diagnostics.
     * @return The diagnostics file name.
     */
    public String getNomeDgn()
    {
        return fieldNomeDgn;
    }

    /**
     * Hook for saving a diagnostic line; does nothing here.
     * @param record the diagnostic line
     */
    public void scriviDiagnostici(String record)
    {
    }

    /**
     * Save the diagnostics in the .dgn file directly
     * @param record or another source that requires to save a diagnostic
     */
    public void scriviDiagnostici2(String record)
    {
        try
        {
            // If the file could not be opened this dereferences null and throws
            // NullPointerException, which the IOException handler does not catch.
            getFileDiagnostici().write(record.getBytes());
        }
        catch (IOException e)
        {
        }
    }

    /**
     * Write access to the diagnostics file stream.
     * @param newFileDiagnostici The new diagnostics file stream.
     */
    public void setFileDiagnostici( FileOutputStream newFileDiagnostici )
    {
        fieldFileDiagnostici = newFileDiagnostici;
    }

    /**
     * Write access to the diagnostc file name.
     * @param newNomeDgn The new value for nomeDgn.
     */
    public void setNomeDgn( String newNomeDgn )
    {
        fieldNomeDgn = newNomeDgn;
    }

    /**
     * This method creates the diagnostic message and dispatches it
     * according to the current system.
     * @param rcNew
     * @param CF
     * @param codiceErrore
     * @param codiceCampo
     * @param vDic
     * @param vCal
     * @param vCal2
     * @param cfPerc
     */
    public void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, String vCal2, String cfPerc)
    {
    	String codiceCampoDiagnostico = codiceCampo;
        // A field code may carry linked fields after "<", as in "CODE<F1,F2"; only the part before
        // "<" goes into the diagnostic line.
        int index = codiceCampo.indexOf("<");
        // index > 0 requires at least one character before "<"; a code beginning with "<" is kept
        // whole and no linked fields are parsed.
        if (index > 0) {
            codiceCampoDiagnostico = codiceCampo.substring(0,index);
        }
        
        String diaLine = creaDiagnostici(CF, rcNew, codiceErrore, codiceCampoDiagnostico, vDic, vCal, vCal2, cfPerc);

        // Behaviour depends on BaseTelem.currentSystem: 6 ignores diagnostics, 0 records them or
        // throws, 3 marks data invalid and logs, 1 and 2 count and write.
        if (BaseTelem.currentSystem == 6) {
//          do nothing.
        } else if (BaseTelem.currentSystem == 0) {
            // An rc above 14 stops processing by throwing DiaException carrying the formatted
            // line, before anything is recorded.
            if (rcNew>14) {
//                throw an Exception
                throw new DiaException(diaLine);
            }
            if (dataImporter != null) {
                String[] linkedFields = (String[]) null;
                if (index > 0) {
                    // the linked fields follow the "<" as a comma separated list
                    StringTokenizer st = new StringTokenizer(codiceCampo.substring(index+1), ",");
                    linkedFields = new String[st.countTokens()];
                    int i = 0;
                    while (st.hasMoreElements()) {
                        linkedFields[i] = st.nextToken();
                        i++;
                    }
                }
                dataImporter.recordDiaLine(diaLine, linkedFields);
            }
        } else if (BaseTelem.currentSystem == 3) {
            // Here dataImporter is used without a null check, so system 3 requires it to be set.
            if (codiceCampo.trim().length() == 16) {
                // A 16-character code is passed straight to markAsInvalid as the field to flag.
                dataImporter.markAsInvalid(codiceCampo);
            } else if (codiceCampo.trim().length() == 5 && codiceCampo.startsWith("XX")) {
                // tutta la linea
                dataImporter.markAsInvalid("AN      00000001");
            }
//          write a log
            dataImporter.writeLogLine(diaLine);
            
        } else if ((BaseTelem.currentSystem == 1) ||
                (BaseTelem.currentSystem == 2)) {
            // Rc values 1 to 3 are dropped; 0 and 4 or above are written through
            // scriviDiagnostici.
            if ((rcNew >= 4) || (rcNew == 0)) {
                // Only rc 8 or 14 and above add to numeroErroriRicevute; other written codes do
                // not.
                if (rcNew==8 || rcNew >=14) {
                    numeroErroriRicevute += 1;
                }
                // The base scriviDiagnostici does nothing, so writing happens only if a subclass
                // overrides it.
                this.scriviDiagnostici(diaLine);
            }
        }
    }

    /**
     * It gets the stream
     * @return The stream
     */
    public OutputStream getStream()
    {
        return stream;
    }

    /**
     * It sets the stream
     * @param stream To be set
     */
    public void setStream(OutputStream stream)
    {
        this.stream = stream;
    }

    /**
     * It updates the RC value
     * @param rcNew The new RC value
     */
    public void aggiornaRC(int rcNew)
    {
        // RC only rises, keeping the highest value seen until azzeraRC resets it to 0.
        if (RC < rcNew)
            RC = rcNew;
    }

    /**
     *  it resets the RC value
     */
    public void azzeraRC()
    {
		RC = 0;
    }

    /**
     * It returns the RC value
     * @return The RC value
     */
    public int restituisciRC()
    {
        return RC;
    }

    /**
     * It sets the Inf
     * @param informazione new Inf
     */
    public void newIstance(Inf informazione)
    {
    	this.inf = informazione;
    }

    /**
     * It gets the Inf
     * @return The Inf
     */
    public Inf getInf()
    {
		return inf;
    }

    /**
     * It gets the startRec
     * @return startRec
     */
    public int getStartRec()
    {
		return startRec;
    }

    /**
     * It sets the startRec
     * @param r The startRec to be set
     */
    public void setStartRec(int r)
    {
		startRec = r;
    }

    public DataImporter getDataImporter() {
        return dataImporter;
    }

    public void setDataImporter(DataImporter d) {
        dataImporter = d;
    }

    public int getNumeroErroriRicevute() {
        return numeroErroriRicevute;
    }

    public void setNumeroErroriRicevute(int n) {
        numeroErroriRicevute = n;
    }

}
