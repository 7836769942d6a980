/*
 * Converts a declaration between the mini and ordinary layouts in place, working on the
 * Dichiarazione fields and on the RecordParser header record. The cambiaMolteplicita variants
 * renumber a section's repeated rows when the number of rows per module changes. mini2Ordinario
 * and ordinario2Mini chain fixed calls to them, and the latter also deletes sections, rows and
 * columns.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Iterator;
import java.util.Vector;

public class ConvertiDic{
    private Dichiarazione dich;
    private RecordParser recb;
    private String codiceAN = "AN99999900000001";
    private String codiceRN = "MN99999900000001";
    private String codiceRX = "MX99999900000001";
    
    public ConvertiDic(Dichiarazione _dich, RecordParser _recb){
        this.dich = _dich;
        this.recb = _recb;
    }
    
    
    public void cambiaMolteplicita(String quadro, int molteplicitaIniziale,int molteplicitaFinale){
        this.cambiaMolteplicita(quadro,1,molteplicitaIniziale,molteplicitaFinale);
    }
    
    
    /**
     * No row range applies here: row r of module m becomes absolute row (m-1)*molteplicitaIniziale
     * + r from primaRiga, then is split into modules of molteplicitaFinale rows.
     */
    public void cambiaMolteplicita(String quadro, int primaRiga,int molteplicitaIniziale,int molteplicitaFinale){
        Campo c;
        Vector<Campo> v;
        v = dich.ricavaCampoDaQuadro(quadro);
        // The fields are read before the section is removed, so each one must be added back, here
        // under its new key.
        dich.eliminaQuadro(quadro);
        Iterator<Campo> i = v.iterator();
        while (i.hasNext()){
            c = i.next();
            int m = Integer.parseInt(c.getNumModello());
            int r = Integer.parseInt(c.getRiga()) - primaRiga + 1;
            int rigaAssoluta = (m-1)*molteplicitaIniziale + r;
            
            int moduloNuovo = (rigaAssoluta-1)/molteplicitaFinale + 1;
            // A zero remainder means the last row: absolute row 8 with 4 per module gives module
            // 2, row 4.
            int rigoNuovo = rigaAssoluta%molteplicitaFinale == 0 ? molteplicitaFinale : rigaAssoluta%molteplicitaFinale;
            dich.addField(new Campo(quadro+Util.formNum(3,rigoNuovo+primaRiga-1)+c.getColonna()+Util.formNum(8,moduloNuovo),c.getValore()));
        }
    }
    
    /**
     * This variant renumbers only rows primaRiga to ultimaRigaIniziale and adds the others back
     * unchanged. For example, with RA 1,3,3,8, mini module 3 row 2 becomes absolute row 8, which
     * is ordinary module 1 row 8.
     */
    public void cambiaMolteplicita(String quadro, int primaRiga,int ultimaRigaIniziale,int molteplicitaIniziale,int molteplicitaFinale){
        Campo c;
        Vector<Campo> v;
        v = dich.ricavaCampoDaQuadro(quadro);
        dich.eliminaQuadro(quadro);
        Iterator<Campo> i = v.iterator();
        while (i.hasNext()){
            c = i.next();
            int m = Integer.parseInt(c.getNumModello());
            int rigaCampo = Integer.parseInt(c.getRiga());
            if(rigaCampo <= ultimaRigaIniziale && rigaCampo >= primaRiga){
            	int r = rigaCampo - primaRiga + 1;
	            int rigaAssoluta = (m-1)*molteplicitaIniziale + r;
	            
	            int moduloNuovo = (rigaAssoluta-1)/molteplicitaFinale+1;
	            int rigoNuovo = rigaAssoluta%molteplicitaFinale == 0 ? molteplicitaFinale : rigaAssoluta%molteplicitaFinale;
	            dich.addField(new Campo(quadro+Util.formNum(3,rigoNuovo+primaRiga-1)+c.getColonna()+Util.formNum(8,moduloNuovo),c.getValore()));
            } else {
                dich.addField(c);
            }
        }
    }
    
    public void mini2Ordinario(){
        this.cambiaMolteplicita("FA",3,4,2,4);
        this.cambiaMolteplicita("RA",1,3,3,8);
        this.cambiaMolteplicita("RB",1,3,3,8);
        this.cambiaMolteplicita("RC",1,2,2,3);
        this.cambiaMolteplicita("RC",7,7,1,2);
        this.cambiaMolteplicita("RP",35,38,4,8);
        this.cambiaMolteplicita("RP",46,47,2,4);
        this.inizializzaAnagrafica();
    }
    
    
    /**
     * Fills header field 34 from CF.getGiorno, getMese, a century and CF.getAnno, and field 35
     * from CF.getSesso, all taken from the code in field 2.
     */
    private void inizializzaAnagrafica(){
        String cf = recb.prendiValore(2);
        try {
            CF cfUtil = new CF(cf);
            int t = Integer.parseInt("19"+CF.getAnno(cf));
            // If the year is 85, then t is 1985 and delta is 25, giving "19". If it is 05, then t
            // is 1905 and delta is 105, giving "20".
            int delta = 2010 - t;
            recb.impostaValore(CF.getGiorno(cf)+CF.getMese(cf)+(delta <= 100 ? "19" : "20")+CF.getAnno(cf),34);
            recb.impostaValore(CF.getSesso(cf),35);            
            // Fields 32 and 33 are set only for return code 0 and a non-null lookup; otherwise
            // they keep their previous contents.
            if (cfUtil.getCfCodiceRitorno() == 0 && cfUtil.getCfCodiceRitorno() != 9) {
                String codiceCatastaleNascita = CF.getCodiceCatastale(cf);
                String[] provCom = null;
                provCom = ComuniProvincia.getComProvDaCodCat(codiceCatastaleNascita);
                if (provCom != null) {
                    recb.impostaValore(provCom[0],32);
                    recb.impostaValore(provCom[1],33);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Narrows row blocks, also for MP: at RA, 8 to 3 rows per module, ordinary module 1 row 8
     * becomes mini module 3 row 2. It then deletes sections, rows and columns and blanks header
     * fields 32 to 36.
     */
    public void ordinario2Mini(){
        this.cambiaMolteplicita("FA",3,6,4,2);
        this.cambiaMolteplicita("RA",1,8,8,3);
        this.cambiaMolteplicita("RB",1,8,8,3);
        this.cambiaMolteplicita("RC",1,3,3,2);
        this.cambiaMolteplicita("RC",7,8,2,1);
        this.cambiaMolteplicita("RP",35,42,8,4);
        this.cambiaMolteplicita("MP",35,42,8,4);
        this.cambiaMolteplicita("RP",46,49,4,2);
        this.cambiaMolteplicita("MP",46,49,4,2);
        dich.eliminaQuadro("CR");
        dich.eliminaQuadro("RM");
        dich.eliminaQuadro("RT");
        dich.eliminaQuadro("AC");
        dich.eliminaQuadro("RW");
        this.eliminaColonne("RA", new int[]{6,7});
        this.eliminaColonne("RB", new int[]{6});
        dich.eliminaQuadroRiga("RB","012");
        dich.eliminaQuadroRiga("RB", "020");
        dich.eliminaQuadroRiga("RB", "021");
        dich.eliminaQuadroRiga("RB", "022");
        dich.eliminaQuadroRiga("RP", "002");
        dich.eliminaCampo(new Campo("RP00500100000001","0"));
        dich.eliminaQuadroRiga("RP", "006");
        recb.impostaValore("", 32);
        recb.impostaValore("", 33);
        recb.impostaValore("", 34);
        recb.impostaValore("", 35);
        recb.impostaValore("", 36);
    }
    
    /**
     * Deletes the row-999, column-999, module-1 field of six sections, then writes "2" into the
     * three fields held in codiceAN, codiceRN and codiceRX.
     */
    public void invalidaMini(){
        String[] quadri = {"FA","RA","RB","RC","RL","RP"};
        for (int i=0;i<quadri.length;i++)
            dich.eliminaCampo(new Campo(quadri[i]+"99999900000001", ""));
        dich.scriviValoreCampo(codiceAN, "2");
        dich.scriviValoreCampo(codiceRN, "2");
        dich.scriviValoreCampo(codiceRX, "2");
    }
    
    /**
     * The column is compared as an integer, so "006" matches 6.
     */
    private void eliminaColonne(String quadro, int col[]){
        Campo c;
        Vector<Campo> v;
        v = dich.ricavaCampoDaQuadro(quadro);
        Iterator<Campo> i = v.iterator();
        while (i.hasNext()){
            c = i.next();
            for (int j=0; j<col.length;j++)
                if (Integer.parseInt(c.getColonna())==col[j])
                    dich.eliminaCampo(c);
        }
    }

    // ----------------------------------------------------------------------
	// Getters & Setters
	// ----------------------------------------------------------------------
    public Dichiarazione getDichiarazione() {
        return dich;
    }

    public void setDichiarazione(Dichiarazione dich) {
        this.dich = dich;
    }

    public RecordParser getRecb() {
        return recb;
    }

    public void setRecb(RecordParser recb) {
        this.recb = recb;
    }    
    
	
}
