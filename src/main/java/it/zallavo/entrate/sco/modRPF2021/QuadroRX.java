/*
 * Adapts the inherited 2021 QuadroRX liquidator to this model. liquidaComponente either deletes RX
 * (assisted compilation with B62 = 1) or runs the inherited liquidation, then derives the MX and
 * B225 flags and checks them against B200 and B201. The constructor decides whether RX may be
 * added. controllaCongruenzeQuadri cross-checks RU, RQ, LM, and eccedenze from RH, RF, RG, RL and
 * RV against RN and RV columns. The rimborso IVA hooks read row 51.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiEccedenzeErroriContabili;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.HashMap;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2021.QuadroRX implements Costanti {

    @Override
    protected void controllaRiporti() {
        // Checks on carried amounts run in QuadroRXPrepara, liquidated as its own quadro over the
        // same document.
        Quadro RX = new QuadroRXPrepara(d, doc, "RX");
        RX.liquida();
    }

    @Override
    protected void controllaCongruenzeQuadri() {
        String codice;

        if (doc.dich.esisteQuadro("RU"))
        {
            // Controlli su RU
            Quadro RU = new QuadroRU(d, doc, "RU", "RPF21", 16);
            RU.liquida();
        }

        if (doc.esisteQuadro("RQ"))
        {
            // Controllo tassa etica
            Riga r = new RigaTassaEtica(d, doc, "RQ", 49, true, "B171", d.getInf().BLOCCANTE_NO_BP);
            r.liquida();
        }
    	
        if (doc.dich.esisteQuadro("LM"))
        {
        	// E' presente il quadro LM
        	codice = "LM01700100000001";

        	if (L(codice)>0 && I("B171")==0)
        		DIA(d.getInf().BLOCCANTE_NO_BP, "3042", codice, S(codice));
        }

        // Controllo eccedenze
        DatiEccedenzeErroriContabili eccedenze = new DatiEccedenzeErroriContabili(doc);
        DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");

        long ECC_3801 = eccedenze.getECC_3801();
        long ECC_3844 = eccedenze.getECC_3844();
        long ECC_4001 = eccedenze.getECC_4001();
        String COL_ECC = qn.eccedenza;
        
        long calcolato;
        
        // The expected eccedenza is RH023001 plus RF102007 plus RG037007 plus the RN IMU field,
        // plus RL004006 of every RL module added below.
        calcolato = L("RH02300100000001") + L("RF10200700000001") + L("RG03700700000001") + L(qn.eccedenza_IMU);
        
        // RL004 col. 6 di tutti i moduli
        for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++)
        	calcolato+=L("RL004006"+Util.formNum(8,indmod));
        
        // The RN column must reach the expected sum plus ECC_4001, or 4707 asks for confirmation;
        // substring(0,8) drops the module part, leaving quadro, row and column.
        codice = COL_ECC;
        if (L(codice) < calcolato+ECC_4001)
        	DIA(d.getInf().CONFERMA, "4707", codice.substring(0,8), S(codice), calcolato+ECC_4001);
        
        // Same pattern for RV rows 4 and 12: column 3 must reach column 2 plus ECC_3801 or
        // ECC_3844 respectively.
        if (D("RV00400300000001")<D("RV00400200000001")+ECC_3801)
        	DIA(d.getInf().CONFERMA, "4806", "RV004002", S("RV00400300000001"), D("RV00400200000001")+ECC_3801);
        
        if (D("RV01200300000001")<D("RV01200200000001")+ECC_3844)
        	DIA(d.getInf().CONFERMA, "4806", "RV012002", S("RV01200300000001"), D("RV01200200000001")+ECC_3844);

	}

    /**
     * Called from liquidaComponente only when currentContext is 1.
     */
    protected void liquidaWeb()
    {
        inserisciCampo("B20", "0");
    }
    
    @Override
    protected void liquidaComponente() {
        String codice;
        
        // Se compilazione assistita e B62 = 1, il quadro viene eliminato
        if(d.getInf().ASSISTENZA == true && I("B62")==1)
            doc.dich.eliminaQuadro("RX");
        else
            super.liquidaComponente();
        
        // Runs after the delete-or-liquidate choice, so an RX058001 field raises 1300 even when RX
        // was just deleted.
        codice="RX05800100000001";
        if (doc.esisteCampo(codice))
            DIA(16, "1300", codice, "", "");
        
        if (d.getInf().currentContext == 1)
            liquidaWeb();
        
        // MX is set to 0 unless B200 matches one specific value, and B225 then mirrors MX as 1 or
        // 0.
        if (S("B200").equals("06363391001")==false)
            inserisciCampo("MX00000000000001", "0");
        
        if (L("MX00000000000001")==1)
            inserisciCampo("B225", "1");
        else
            inserisciCampo("B225", "0");
        
        // Diagnostics point at the MX field under assistance and at the code
        // restituisciCodiceCampo returns for B225 otherwise.
        codice="MX00000000000001";
        if (d.getInf().ASSISTENZA == false)
            codice = restituisciCodiceCampo("B225"); 
        
        // Controllo coerenza tra B225 e B201
        if (L("B225")==1 && I("B201")!=2)
            DIA(16, "4991", codice, "", "");
        
        // 4992 covers the reverse of 4991: B200 matches, B225 is 0 and B201 is 2.
        if (S("B200").equals("06363391001") && L("B225")==0 && I("B201")==2)
            DIA(16, "4992", codice, "", "");
        
        if (d.getInf().ASSISTENZA && doc.esisteCampo("B200") && I("B201")==0)
            DIA(16, "4993", "RX", "", "");
    }

    public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, quadroDaLiquidare, 42, 51, 54, 57, new int[]{1,2,3,25,26}, 59, 58); 
        
        // Without assistance, an absent RX becomes addable only when B62 is 0; under assistance
        // isAggiungibile keeps the value the superclass set.
        if (d.getInf().ASSISTENZA == false && !doc.esisteQuadro(quadro))
            isAggiungibile = false;
        
        // Controllo b62=0
        if (d.getInf().ASSISTENZA == false && isAggiungibile==false && I("B62")==0)
            isAggiungibile=true;
        
        if (d.getInf().currentContext == 1)
            diagnCompensazioni="3088";
    }

    protected long getValoreRimborsoIva(String COL_CODICE_TRIBUTO, String COL_VALORE_RIMBORSO_IVA) {
        long valoreRimborsoIva = 0;
        // Sums the given column of row 51 over all modules; 500 in module 1 and 300 in module 2
        // return 800.
        for(int indmod=1;indmod<=this.getNumMaxMod();indmod++){
            final String modulo_rx = Util.formNum(8,indmod);
            final String riga_rx = Util.formNum(3,51);
            valoreRimborsoIva += L(this.quadro+riga_rx+COL_VALORE_RIMBORSO_IVA+modulo_rx);
        }
        return valoreRimborsoIva;
    }
    
    protected String getCodiceCampoErrato(String colonna){
        // Builds the code for column 2 of row primaRigaSezII in module 1.
        return quadro+Codice.creaRiga(primaRigaSezII)+"002"+"00000001";
    }

    @Override
    protected HashMap<String, String> getDatiRimborsoIva(String COL_CODICE_TRIBUTO,
            String COL_VALORE_RIMBORSO_IVA) {
        // Unlike getValoreRimborsoIva, reads only module 1 of row 51; VALORE holds the field as
        // text and CAMPO its code.
        final HashMap<String, String> datiRimborsoIva = new HashMap<String, String>();
        final String riga_rx = Util.formNum(3,51);
        final String campo = this.quadro+riga_rx+COL_VALORE_RIMBORSO_IVA+"00000001";
        datiRimborsoIva.put("VALORE", S(campo));
        datiRimborsoIva.put("CAMPO", campo);
        return datiRimborsoIva;
    }
}
