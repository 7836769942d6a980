/*
 * Computes and checks the RH section of the declaration for every module up to getNumMaxMod() and
 * rows 1 to 4. Each field code is built as "RH" plus the row, the column and the module suffix.
 * For each row, the derived columns are first set to zero. If the row is present, required inputs
 * are checked, the net of columns 004-008 is split into a positive part (009) and a negative part
 * (010), and a rate is applied to each. Later columns are then derived in order, each reading
 * fields written just before it. Mismatches are reported through DIA with a message code and
 * severity.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRH extends Quadro {

    protected void liquidaComponente(){
        double calcolato=0;
        double positivo=0;
        double negativo=0;
        for (int mm=1;mm<=getNumMaxMod();mm++ ){
            String modulo= Util.formNum(8,mm);

            for (int r=1; r<=4; r++) {
                String riga = Util.formNum(3,r);


                // Azzeramento dei campi calcolati
                inserisciCampo("RH"+riga+"009"+modulo,0.0);
                inserisciCampo("RH"+riga+"010"+modulo,0.0);
                inserisciCampo("RH"+riga+"011"+modulo,0.0);
                inserisciCampo("RH"+riga+"015"+modulo,0.0);
                inserisciCampo("RH"+riga+"016"+modulo,0.0);
                inserisciCampo("RH"+riga+"017"+modulo,0.0);
                inserisciCampo("RH"+riga+"019"+modulo,0.0);

                // Rows absent from this module skip every check but keep the zeros just written
                // into their derived columns.
                if (!doc.dich.esisteQuadroRigaModello("RH"+riga+modulo)) continue;

                // Missing columns 001 and 002 only raise confirmation messages 5024 and 5030; the
                // calculation of the row still continues.
                if (!doc.dich.esisteCampo("RH"+riga+"001"+modulo)){
                    DIA(Costanti.CONFERMA, "5024", "RH"+riga+"001"+modulo ,"","");
                }
                if (!doc.dich.esisteCampo("RH"+riga+"002"+modulo)){
                    DIA(Costanti.CONFERMA, "5030", "RH"+riga+"002"+modulo ,"","");
                }

                // Having both 009 and 010 declared raises blocking message 1502, since the split
                // below leaves at most one of them non-zero.
                if ((doc.dich.esisteCampo("RH"+riga+"009"+modulo)) && (doc.dich.esisteCampo("RH"+riga+"010"+modulo)) ) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "1502", "RH"+riga+"009"+modulo ,"","");
                }

                // Example: 004=1000, 005=200, 006=300, 007=0, 008=100 gives 800, so 009=800 and
                // 010=0. A result of -150 gives 009=0 and 010=150.
                calcolato = L("RH"+riga+"004"+modulo) + L("RH"+riga+"005"+modulo) - L("RH"+riga+"006"+modulo) - L("RH"+riga+"007"+modulo) - L("RH"+riga+"008"+modulo);

                // A result of exactly zero takes the else branch, which leaves both parts at zero.
                if (calcolato>0) {positivo=calcolato; negativo=0;}
                else {positivo=0; negativo=Math.abs(calcolato);}

                String codice;
                codice="RH"+riga+"009"+modulo; inserisciCampo(codice, positivo); if (D(codice)!=positivo) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),positivo);
                codice="RH"+riga+"010"+modulo; inserisciCampo(codice, negativo); if (D(codice)!=negativo) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),negativo);

                // aliquota maggiorata se e' presente il campo 000 della riga
                double aliquota = 0.125;
                // Only the presence of column 000 matters here, not its value.
                if (doc.dich.esisteCampo("RH"+riga+"000"+modulo) ) aliquota=0.27;



                // A difference of up to 1 is tolerated for rounding. Example: 009=800 gives 100 at
                // rate 0.125 and 216 at rate 0.27.
                codice="RH"+riga+"011"+modulo; calcolato = Math.round(D("RH"+riga+"009"+modulo) * aliquota); inserisciCampo(codice, calcolato); if (Math.abs(D(codice) - calcolato)>1) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);
                // Columns 012 and 014 are never written; they are only checked against an upper
                // bound.
                codice="RH"+riga+"012"+modulo; calcolato = L("RH"+riga+"011"+modulo); if ( L(codice) > calcolato) DIA(Costanti.CONFERMA, "5037", "RH"+riga+"012"+modulo ,S(codice),calcolato);
                codice="RH"+riga+"014"+modulo; calcolato = L("RH"+riga+"011"+modulo) - L("RH"+riga+"012"+modulo) - L("RH"+riga+"013"+modulo); if (calcolato < 0) calcolato=0;  if ( L(codice) > calcolato) DIA(Costanti.CONFERMA, "5038", "RH"+riga+"014"+modulo ,S(codice),calcolato);


                codice="RH"+riga+"015"+modulo;
                // Example: 011=100, 012=20, 013=30, 014=10 gives 015=40. A negative result is
                // stored as 0.
                calcolato = D("RH"+riga+"011"+modulo) - D("RH"+riga+"012"+modulo) - D("RH"+riga+"013"+modulo)- D("RH"+riga+"014"+modulo);if (calcolato < 0) calcolato=0;
                inserisciCampo(codice,calcolato); controllaUguaglianza(codice,calcolato, Costanti.CONFERMA) ;

                // Column 016 applies the same rate to the negative part in 010, with the same
                // tolerance of 1.
                codice="RH"+riga+"016"+modulo; calcolato = Math.round( D("RH"+riga+"010"+modulo) * aliquota ); inserisciCampo(codice, calcolato); if (Math.abs(D(codice) - calcolato)>1) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);
                codice="RH"+riga+"017"+modulo;
                // When 011 is non-zero, 017 is what 013 exceeds 011 minus 012. Example: 011=100,
                // 012=20, 013=90 gives 10. When 011 is zero, 017 is 016 plus 013.
                if (D("RH"+riga+"011"+modulo) != 0) {calcolato=D("RH"+riga+"013"+modulo)-D("RH"+riga+"011"+modulo)+D("RH"+riga+"012"+modulo); if (calcolato<0) calcolato=0;} else calcolato=D("RH"+riga+"016"+modulo) + D("RH"+riga+"013"+modulo);
                inserisciCampo(codice, calcolato);controllaUguaglianza(codice,calcolato, Costanti.CONFERMA) ;

                codice="RH"+riga+"018"+modulo; calcolato = L("RH"+riga+"017"+modulo);  if ( L(codice) > calcolato) DIA(Costanti.CONFERMA, "5041", "RH"+riga+"018"+modulo ,S(codice),calcolato);
                // Column 019 is 017 minus the declared 018, floored at zero.
                codice="RH"+riga+"019"+modulo; calcolato = D("RH"+riga+"017"+modulo)-D("RH"+riga+"018"+modulo); if (calcolato<0) calcolato=0;  inserisciCampo(codice, calcolato); controllaUguaglianza(codice, calcolato, Costanti.CONFERMA) ;

            }
         }
        
    }


    /**
     * The literal "RH" is passed to the superclass as the section code.
     */
    public QuadroRH(ContenutoDocumento docDaLiquidare, String quadroDaLiquidare) {
        super(docDaLiquidare, "RH", quadroDaLiquidare);
    }


}
