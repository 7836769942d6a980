/*
 * Checks the SIIQ income rows of the RF section, which start at primaRiga. Rows primaRiga+3, +4,
 * +6 and +7 each hold four pairs of a reference to an RF row and an amount, and each row's amounts
 * are summed into its column 009. Rows +5 and +8 add the increase and decrease totals, and row +9
 * combines them with the first three rows into the result. In rows +3 and +6, references must also
 * fall in an allowed RF row range, and amounts are capped by the RF field that converticodice
 * locates. Each total is inserted and then compared, and later totals read the earlier ones.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRedditoSIIQ extends Sezione {

    /**
     * Code of column 001 of row primaRiga. perdita is the same column of the next row. Both are
     * built in the constructor.
     */
    String utile;
    String perdita;
    int primaRigaRFAum;
    int ultimaRigaRFAum;
    int primaRigaRFDim;
    int ultimaRigaRFDim;
    
    protected void liquidaComponente() {

        String codice = "";

        codice = utile;
        // Having both utile and perdita non-zero is blocking error 5603.
        if (L(codice)!=0 && L(perdita)!=0 )
            DIA(d.getInf().BLOCCANTE_NO_BP, "5603", codice, S(codice));
        
        String riga = "";
        String casellaRF = ""; 
        String importo = "";
        long calcolato = 0;
        
        riga = Util.formNum(3, primaRiga+3);
        // Pair i uses columns 2i+1 and 2i+2, so i = 2 gives 005 and 006. Column 009 holds the
        // total.
        for (int i=0; i<=3; i++) {//righe RF in aumento
            casellaRF = quadro+riga+Util.formNum(3,2*i+1)+"00000001";
            importo = quadro+riga+Util.formNum(3,2*i+2)+"00000001";
            codice = casellaRF;
            // A reference outside primaRigaRFAum to ultimaRigaRFAum, as judged by esisteColonnaRF,
            // gives 1012.
            if (!esisteColonnaRF(S(casellaRF),primaRigaRFAum, ultimaRigaRFAum))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
            
            // A reference without an amount, or an amount without a reference, gives 5604.
            if ((doc.esisteCampo(casellaRF)&&!doc.esisteCampo(importo))||(!doc.esisteCampo(casellaRF)&&doc.esisteCampo(importo)))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5604", codice, S(codice));
            
            String codice_convertito = converticodice(S(casellaRF));
            // An amount larger than the referenced RF field raises 5607 only as a confirmation.
            if (L(importo)>L(codice_convertito))
                DIA(d.getInf().CONFERMA, "5607", importo, S(importo), L(codice_convertito));
            
            calcolato += L(importo);
        }
        codice = quadro+riga+"009"+"00000001";
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        
        riga = Util.formNum(3, primaRiga+4);
        calcolato = 0;
        // Row +4 pairs get only the presence check, with no range or cap check.
        for (int i=0; i<=3; i++) {
            casellaRF = quadro+riga+Util.formNum(3,2*i+1)+"00000001";
            importo = quadro+riga+Util.formNum(3,2*i+2)+"00000001";
            codice = casellaRF;
            
            if ((doc.esisteCampo(casellaRF)&&!doc.esisteCampo(importo))||(!doc.esisteCampo(casellaRF)&&doc.esisteCampo(importo)))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5604", codice, S(codice));
            
            calcolato += L(importo);
        }
        codice = quadro+riga+"009"+"00000001";
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        
        riga = Util.formNum(3, primaRiga+5);
        codice = quadro+riga+"001"+"00000001";
        // Reads the two column 009 totals inserted just above.
        calcolato = L(quadro+Util.formNum(3, primaRiga+3)+"009"+"00000001") + L(quadro+Util.formNum(3, primaRiga+4)+"009"+"00000001");
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        
        riga = Util.formNum(3, primaRiga+6);
        calcolato = 0;
        // Same checks as row +3, but against the decrease range primaRigaRFDim to ultimaRigaRFDim.
        for (int i=0; i<=3; i++) { //righe RF in diminuzione
            casellaRF = quadro+riga+Util.formNum(3,2*i+1)+"00000001";
            importo = quadro+riga+Util.formNum(3,2*i+2)+"00000001";
            codice = casellaRF;
            if (!esisteColonnaRF(S(casellaRF),primaRigaRFDim, ultimaRigaRFDim))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
            
            if ((doc.esisteCampo(casellaRF)&&!doc.esisteCampo(importo))||(!doc.esisteCampo(casellaRF)&&doc.esisteCampo(importo)))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5604", codice, S(codice));
            
            String codice_convertito = converticodice(S(casellaRF));
            if (L(importo)>L(codice_convertito))
                DIA(d.getInf().CONFERMA, "5607", importo, S(importo), L(codice_convertito));
            
            calcolato += L(importo);
        }
        codice = quadro+riga+"009"+"00000001";
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        
        riga = Util.formNum(3, primaRiga+7);
        calcolato = 0;
        // Row +7 mirrors row +4 and gets only the presence check.
        for (int i=0; i<=3; i++) {
            casellaRF = quadro+riga+Util.formNum(3,2*i+1)+"00000001";
            importo = quadro+riga+Util.formNum(3,2*i+2)+"00000001";
            codice = casellaRF;
            
            if ((doc.esisteCampo(casellaRF)&&!doc.esisteCampo(importo))||(!doc.esisteCampo(casellaRF)&&doc.esisteCampo(importo)))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5604", codice, S(codice));
            
            calcolato += L(importo);
        }
        codice = quadro+riga+"009"+"00000001";
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        
        
        riga = Util.formNum(3, primaRiga+8);
        codice = quadro+riga+"001"+"00000001";
        calcolato = L(quadro+Util.formNum(3, primaRiga+6)+"009"+"00000001") + L(quadro+Util.formNum(3, primaRiga+7)+"009"+"00000001");
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        
        riga = Util.formNum(3, primaRiga+9);
        codice = quadro+riga+"001"+"00000001";
        // Example: utile 1000, perdita 0, column 004 of row +2 at 200, increases 300 and decreases
        // 100 give 1000 - 0 + 200 + 300 - 100 = 1400.
        calcolato =     L(quadro+Util.formNum(3, primaRiga)+"001"+"00000001")
                    -   L(quadro+Util.formNum(3, primaRiga+1)+"001"+"00000001")
                    +   L(quadro+Util.formNum(3, primaRiga+2)+"004"+"00000001")
                    +   L(quadro+Util.formNum(3, primaRiga+5)+"001"+"00000001")
                    -   L(quadro+Util.formNum(3, primaRiga+8)+"001"+"00000001");
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
    }
    
    /**
     * This maps an RF reference such as "RF22" to the RF field whose column holds the matching
     * amount. The number is parsed from character 2 onward, and "0", any value shorter than 3
     * characters or a non-numeric row returns an empty code. Rows not listed use column 001.
     */
    private String converticodice(String codice){
        
        if (codice.equals("0")||codice.length()<3)
            return "";
        
        int indriga;
        try {
            indriga =  Integer.parseInt(codice.substring(2));
        } catch (NumberFormatException e) {
            return "";
        }
        String colonna = "001";
        
        // Example: "RF046" parses to 46 and maps to column 002, while "RF10" keeps 001.
        if (indriga==12 || indriga==21 || indriga==23 || indriga==25 || indriga==30)
            colonna = "003";
        else if (indriga==22)
            colonna = "004";
        else if (indriga==7 || indriga==15 || indriga==17 || indriga==19 || indriga==26)
            colonna = "002";
        else if (indriga==42 || indriga==43)
            colonna = "003";
        else if (indriga==34 || indriga==46 || indriga==47 || indriga==50 || indriga==52 || indriga==53)
            colonna = "002";
        
        return quadro+Util.formNum(3, indriga)+colonna+"00000001";
    }
    
    
    protected boolean esisteColonnaRF(String rigaSIIQ, int primaRigaRF, int ultimaRigaRF){
        
        // "0" means no reference and is accepted, matching the empty code converticodice returns
        // for it.
        if (rigaSIIQ.equals("0"))
            return true;
        
        if (rigaSIIQ.length()<3)
            return false;
        else{
            // Compares the text after the first two characters with each row number written
            // without leading zeros. So "RF22" matches row 22, but "RF022" does not, although
            // converticodice reads both as 22. A range whose first row is above its last row
            // always returns false.
            for(int indRigaRF = primaRigaRF; indRigaRF <= ultimaRigaRF; indRigaRF++){
                String rigaRF = String.valueOf(indRigaRF);
                if(rigaSIIQ.substring(2).equals(rigaRF))
                    return true;
            }
            return false;
        }
    }
    
    public SezioneRedditoSIIQ(Trace d, ContenutoDocumento doc, int primaRiga, int primaRigaRFAum, int ultimaRigaRFAum, int primaRigaRFDim, int ultimaRigaRFDim){
        // The fixed code "RF" goes to the base class, and quadro is then used below and in the
        // checks to build every field code.
        super(d, doc, "RF", primaRiga);
        utile = quadro+Util.formNum(3, primaRiga)+"001"+"00000001";
        perdita = quadro+Util.formNum(3, primaRiga+1)+"001"+"00000001";
        this.primaRigaRFAum = primaRigaRFAum;
        this.ultimaRigaRFAum = ultimaRigaRFAum;
        this.primaRigaRFDim = primaRigaRFDim;
        this.ultimaRigaRFDim = ultimaRigaRFDim;
    }
}
