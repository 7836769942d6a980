/*
 * Validates up to six rows of the quadro in every module and derives a bonus amount from the same
 * rows. liquidaComponente walks modules 1..getNumMaxMod() and rows 1..6, looking only at rows
 * present in that module. calcolaBonusFiscale repeats the same walk, adds a share of 150 for each
 * present row, and adds a further 150 for a flag field.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Hashtable;

/*
 * Per ogni riga [1-6] presente controlla che:
 * 1) sia valorizzata la colonna 1
 * 2) il valore della colonna 3 non sia ripetuto
 * 3) dalla riga 2 in poi sia valorizzata la percentuale di durata [4]
 */

public class BonusFiscale extends Quadro {
	
	private boolean is730 = false;
	private int colonna = 0;
	
	public BonusFiscale(ContenutoDocumento doc,String quadro,String quadroDaLiquidare,boolean _is730){
		super(doc,quadro,quadroDaLiquidare);
		is730 = _is730;
	}
	
	public BonusFiscale(ContenutoDocumento doc,String quadro,String quadroDaLiquidare,boolean _is730,int colonna){
		this(doc,quadro,quadroDaLiquidare,_is730);
		this.colonna = colonna;
	}

	@Override
	protected void liquidaComponente(){
		// A single table spans all modules and rows, so a column-3 value repeated in another
		// module is also flagged. Hashtable.put returns the previous value, which is non-null only
		// for a repeated key.
		Hashtable<String, Object> ht = new Hashtable<String, Object>();
		for (int indmod=1;indmod<=getNumMaxMod();indmod++){
			String mioModello=Util.formNum(8,indmod);
			for (int indriga=1;indriga<=6;indriga++){
				String miaRiga=Util.formNum(3,indriga);
				String quadroRiga=quadro+miaRiga;
				if(doc.dich.esisteQuadroRigaModello(quadroRiga+mioModello)){
					String codice=quadroRiga+"001"+mioModello;
					if(!doc.dich.esisteCampo(codice)){
						DIA(Costanti.CONFERMA,"1016",codice,"","");
					}					
					codice=quadroRiga+"003"+mioModello;
					if(doc.dich.esisteCampo(codice)){
						Object x=ht.put(S(codice),"");
						if (x!=null){
							DIA(Costanti.CONFERMA,"1436",codice,S(codice));
						}
					}
					codice=quadroRiga+"004"+mioModello;
					// Row 1 is exempt from the column-4 requirement.
					if(indriga>1 && F(codice)==0){
						DIA(Costanti.CONFERMA,"1016",codice,"","");
					}
				}
			}
		}
	}
	
	public float calcolaBonusFiscale() {
		float bonus=0;
		for (int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo=Util.formNum(8,indmod);
			for (int indriga=1;indriga<=6;indriga++){
				String rriga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro,rriga,modulo)){
					// riga 1: quota intera; righe successive: quota in proporzione alla percentuale di colonna 4
					if (indriga==1){
						bonus+=(float)150;
					} else {
						// With column 4 at 50, the row adds 150*50/100 = 75. A missing row adds
						// nothing.
						bonus+=150*F(quadro+rriga+"004"+modulo)/100;
					}

				}
			}
		}
		// The code has all-zero row and column digits in module 00000001. A value of 1 adds
		// another 150.
		if (L(quadro+"000000"+"00000001")==1) bonus+=150;
		return bonus;
		

	}

	
		

}
