/*
 * Validates the RL section and fills its computed fields, which all live in module 1.
 * liquidaComponente totals columns 2 and 3 of rows 1–2 from every module into row 3. It then
 * checks column 2 against column 1 in rows 5–19 and writes the row 20 totals and the row 21 net.
 * Each written field is read back and compared with the computed value, and a mismatch raises a
 * DIA. preliquidaComponente zeroes those same computed keys.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRL extends Quadro {

protected void liquidaComponente() {
long comodo;
comodo=0;
String mod1="00000001"; 
String nMod="";
long redditi = 0;
long reddTot19 = 0;
long speseTot19 = 0;
long ritenute = 0;
long min = 0;
long max = 0;
// Keys are quadro code, three-digit row, three-digit column and module suffix. redditi and
// ritenute accumulate over all modules but are written only to module 1.
for(int indmod=1; indmod<=this.getNumMaxMod() ;indmod++){
	nMod = Util.formNum(8,indmod);
	for(int r=1; r<3 ;r++){
		String nRiga = Util.formNum(3,r);
		if(doc.dich.esisteQuadroRigaModello("RL" , nRiga , nMod)){
			redditi += L("RL"+nRiga+"002"+nMod);
			ritenute += L("RL"+nRiga+"003"+nMod);
		}
	}
	if(L("RL002003"+nMod) > L("RL002002"+nMod))
		DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RL002003"+nMod, S("RL002003"+nMod),"");
}

inserisciCampo("RL003002"+mod1,redditi);
if(L("RL003002"+mod1) != redditi)
	DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RL003002"+mod1, S("RL003002"+mod1), redditi);
inserisciCampo("RL003003"+mod1,ritenute);
if(L("RL003003"+mod1) != ritenute)
	DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RL003003"+mod1, S("RL003003"+mod1), ritenute);

for(int r=5; r<20 ;r++){
	String nRiga = Util.formNum(3,r);
	// Rows 9, 10 and 11 are skipped in this check, though the totals loop below still sums them.
	if(r!=9 && r!=10 && r!=11 && doc.dich.esisteCampo("RL"+nRiga+"002"+mod1)){
		if(L("RL"+nRiga+"002"+mod1) > L("RL"+nRiga+"001"+mod1))
			DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RL"+nRiga+"002"+mod1, S("RL"+nRiga+"002"+mod1),L("RL"+nRiga+"001"+mod1));
	}
}

if(L("RL019001"+mod1)>0){
// Example: a column 1 of 1000 gives min 750 and max 850, so a column 2 outside 749..851 raises a
// CONFERMA DIA.
min = Math.round(D("RL01900100000001") * 0.75);
max = Math.round(D("RL01900100000001") * 0.85);
if(L("RL019002"+mod1)<min-1 || L("RL019002"+mod1)>max+1){
	DIA(Costanti.CONFERMA, "1012", "RL019002"+mod1, S("RL019002"+mod1),"");
}
}
for(int r=5; r<20 ;r++){
	String nRiga = Util.formNum(3,r);
	reddTot19 += L("RL"+nRiga+"001"+mod1);
	speseTot19 += L("RL"+nRiga+"002"+mod1);
}
inserisciCampo("RL020001"+mod1,reddTot19);
if(L("RL020001"+mod1) != reddTot19)
	DIA(Costanti.CONFERMA, "1018", "RL020001"+mod1, S("RL020001"+mod1), reddTot19);	
inserisciCampo("RL020002"+mod1,speseTot19);
if(L("RL020002"+mod1) != speseTot19)
	DIA(Costanti.CONFERMA, "1018", "RL020002"+mod1, S("RL020002"+mod1), speseTot19);
// The net is clamped at zero: totals of 1000 and 1200 give 0.
comodo=Math.max(0,L("RL020001"+mod1)-L("RL020002"+mod1));
inserisciCampo("RL021001"+mod1,comodo);
if(L("RL021001"+mod1) != comodo)
	DIA(Costanti.CONFERMA, "1018", "RL021001"+mod1, S("RL021001"+mod1), comodo);

if(L("RL022001"+mod1) > L("RL020001"+mod1))
	DIA(Costanti.CONFERMA, "1027", "RL022001"+mod1, S("RL022001"+mod1),L("RL020001"+mod1));

}
public QuadroRL(ContenutoDocumento doc, String quadroDaLiquidare) {
	super(doc, "RL", quadroDaLiquidare);
	
}
/*
 * Preliquida i soli campi calcolati.
 */
protected void preliquidaComponente(){
	// These are the keys liquidaComponente computes for module 1.
	inserisciCampo("RL00300200000001" , 0.0);
	inserisciCampo("RL00300300000001", 0.0);
	inserisciCampo("RL02000100000001", 0.0);
	inserisciCampo("RL02000200000001", 0.0);
	inserisciCampo("RL02100100000001", 0.0);
}
}
