/*
 * Validates the RM section and computes its derived columns. For rows 1–3 of each module it sets
 * column 5 from columns 3 and 4. For rows 6–9 it derives a percentage from RN019001 and RN016001,
 * then derives columns 4 and 6 from it, adding column 6 into a running total across modules. That
 * total goes to RM010001 of module 1. The signed combination of RM010001 to RM010004 is then split
 * into RM010005, the positive part, and RM010006, the size of the negative part. Zero inputs raise
 * CONFERMA DIAs, as do computed fields that read back differently.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRM extends Quadro {

protected void liquidaComponente() {
String mod1="00000001"; 
String nMod ="";
double mioCol5 = 0;
double RMnnn004Calc = 0;
double RMnnn003Calc = 0;
long RMnnn006Calc = 0;
long mioRM1001 = 0;

for(int mm=1; mm<=this.getNumMaxMod() ;mm++){
	
	nMod = Util.formNum(8,mm);
	for(int i=1; i<=3 ; i++ ){
		String nRiga = Util.formNum( 3, i);
		// Column 5 is zeroed before the existence check, so absent rows still hold 0.
		inserisciCampo("RM"+nRiga+"005"+nMod , 0.0);
		if(doc.dich.esisteQuadroRigaModello("RM" , nRiga ,nMod)){
			//liquidiamo le tre righe sulla base delle percentuali inserite
			if (S("RM"+nRiga+"001"+nMod).equals("0")){
				DIA(Costanti.CONFERMA,"1016","RM"+nRiga+"001"+nMod,"","");
			}
				
			if (L("RM"+nRiga+"002"+nMod) == 0){
				DIA(Costanti.CONFERMA,"1016","RM"+nRiga+"002"+nMod,"","");
			}
			if (L("RM"+nRiga+"003"+nMod) == 0){
				DIA(Costanti.CONFERMA,"1016","RM"+nRiga+"003"+nMod,"","");
			}
			if(D("RM"+nRiga+"004"+nMod) == 0 && D("RM"+nRiga+"006"+nMod) == 0) {
				DIA(Costanti.CONFERMA,"1016","RM"+nRiga+"004"+nMod,"","");
			}
			
			// A column 6 equal to 1 forces 0. Otherwise, for example, a column 3 of 2000 and a
			// column 4 of 30 give round(60000/100) = 600.
			if (D("RM"+nRiga+"006"+nMod) !=  1)
				mioCol5 = Math.round((D("RM"+nRiga+"003"+nMod) * D("RM"+nRiga+"004"+nMod)) / 100.0d);
			else 
				mioCol5 = 0;
				
			inserisciCampo("RM"+nRiga+"005"+nMod, mioCol5);
			// Double-valued results are accepted within a difference of 1.
			if(Math.abs(D("RM"+nRiga+"005"+nMod) - mioCol5) > 1){
				DIA(Costanti.CONFERMA, "1018", "RM"+nRiga+"005"+nMod, 
				S("RM"+nRiga+"005"+nMod), mioCol5);}
		}
	}
	if(doc.dich.esisteQuadroRigaModello("RM","005",nMod)){
		if (L("RM005001"+nMod) == 0)
			DIA(Costanti.CONFERMA,"1016","RM005001"+nMod,"","");
	}
	if(doc.dich.esisteQuadroRigaModello("RM","005",nMod)){
		if (L("RM005002"+nMod) == 0)
			DIA(Costanti.CONFERMA,"1016","RM005002"+nMod,"","");
	}
	
	for(int i=6; i<=9; i++){
		String nRiga = Util.formNum( 3, i);		
		// The computed columns are zeroed first, so rows that are absent keep 0.
		inserisciCampo("RM"+nRiga+"003"+nMod , 0.0);
		inserisciCampo("RM"+nRiga+"004"+nMod , 0.0);
		inserisciCampo("RM"+nRiga+"006"+nMod , 0.0);

		// The percentage depends only on RN fields of module 1, so it is the same for every row.
		// An RN016001 of 0 or less yields 0, which the floor below lifts to 27.
		if(D("RN016001"+mod1)>0){
			RMnnn003Calc = D("RN019001"+mod1)/D("RN016001"+mod1)*100.0d;
			RMnnn003Calc = Math.round(RMnnn003Calc);
		}
		else RMnnn003Calc =0;

		// The percentage is clamped to 27..100; for example, 15000/60000 gives 25, which is raised
		// to 27.
		RMnnn003Calc = Math.max(27.0, RMnnn003Calc);
		if(RMnnn003Calc>100.0d)RMnnn003Calc=100.0d;

		if(doc.dich.esisteQuadroRigaModello("RM" , nRiga ,nMod)){
			inserisciCampo("RM"+nRiga+"003"+nMod , RMnnn003Calc);//spesa percentuale
			if(Math.abs(D("RM"+nRiga+"003"+nMod) - RMnnn003Calc) > 1){
				DIA(Costanti.CONFERMA, "1018", "RM"+nRiga+"003"+nMod, 
				S("RM"+nRiga+"003"+nMod), RMnnn003Calc);
			}
			// Example: a column 2 of 10000 at 27 percent gives 2700.
			RMnnn004Calc = Math.round((L("RM"+nRiga+"002"+nMod) *
				D("RM"+nRiga+"003"+nMod)) / 100.0d);
			
			//importo della spesa in base alla percentuale
			inserisciCampo("RM"+nRiga+"004"+nMod , RMnnn004Calc);
			if(Math.abs(L("RM"+nRiga+"004"+nMod) - RMnnn004Calc) > 1)
				DIA(Costanti.CONFERMA, "1018", "RM"+nRiga+"004"+nMod, 
					S("RM"+nRiga+"004"+nMod), RMnnn004Calc);
			if(S("RM"+nRiga+"001"+nMod).trim().equals("0"))
				DIA(Costanti.CONFERMA, "1016", "RM"+nRiga+"001"+nMod, "","");
			if(L("RM"+nRiga+"002"+nMod)==0)
				DIA(Costanti.CONFERMA, "1016", "RM"+nRiga+"002"+nMod, "","");
			if(D("RM"+nRiga+"003"+nMod)==0)
				DIA(Costanti.CONFERMA, "1016", "RM"+nRiga+"003"+nMod, "","");
			if(D("RM"+nRiga+"004"+nMod)==0)
				DIA(Costanti.CONFERMA, "1016", "RM"+nRiga+"004"+nMod, "","");
			if (D("RM"+nRiga+"005"+nMod)>D("RM"+nRiga+"004"+nMod)){
					DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RM"+nRiga+"005"+nMod,
							S("RM"+nRiga+"005"+nMod), D("RM"+nRiga+"004"+nMod));
			}
				//calcolo col.6 di ogni rigo
			RMnnn006Calc = L("RM"+nRiga+"004"+nMod) - L("RM"+nRiga+"005"+nMod);
			// Column 6 is column 4 minus column 5, floored at zero: 2700 and 3000 give 0.
			if (RMnnn006Calc < 0) RMnnn006Calc = 0;
			
			inserisciCampo("RM"+nRiga+"006"+nMod , RMnnn006Calc );
			if(L("RM"+nRiga+"006"+nMod) != RMnnn006Calc)
				DIA(Costanti.CONFERMA, "1018", "RM"+nRiga+"006"+nMod,
				S("RM"+nRiga+"006"+nMod), RMnnn006Calc );
			//totalizza la colonna 6
			mioRM1001 +=  L("RM"+nRiga+"006"+nMod);
		}
	}
}
inserisciCampo("RM010001"+mod1 , mioRM1001);
if(L("RM010001"+mod1) != mioRM1001)
	DIA(Costanti.CONFERMA, "1018", "RM010001"+mod1, 
	S("RM010001"+mod1), mioRM1001);

// Example: an RM010001 of 500 and an RM010002 of 900, with RM010003 and RM010004 at 0, give -400,
// so RM010005 gets 0 and RM010006 gets 400. At most one of the two is nonzero.
long mioRM1005 = Math.max(0, L("RM010001"+mod1) - L("RM010002"+mod1) + 
	L("RM010003"+mod1) - L("RM010004"+mod1));
inserisciCampo("RM010005"+mod1 , mioRM1005);
if(L("RM010005"+mod1) != mioRM1005 )
	DIA(Costanti.CONFERMA, "1018", "RM010005"+mod1, 
	S("RM010005"+mod1), mioRM1005);

long mioRM1006 = Math.min(0, L("RM010001"+mod1) - L("RM010002"+mod1) + 
	L("RM010003"+mod1) - L("RM010004"+mod1));
inserisciCampo("RM010006"+mod1 , Math.abs(mioRM1006));
if(L("RM010006"+mod1) != Math.abs( mioRM1006) )
	DIA(Costanti.CONFERMA, "1018", "RM010006"+mod1, 
	S("RM010006"+mod1), Math.abs(mioRM1006));
}

public QuadroRM(ContenutoDocumento doc, String quadroDaLiquidare) {
	super(doc, "RM", quadroDaLiquidare);
}
/*
 * Preliquida i soli campi calcolati.
 */
protected void preliquidaComponente(){
	// These keys match the totals liquidaComponente writes to module 1.
	inserisciCampo("RM01000100000001" , 0.0);
	inserisciCampo("RM01000500000001", 0.0);
	inserisciCampo("RM01000600000001", 0.0);
}
}
