/*
 * Turns a list of natural person blocks from a cadastral report into one Cadastral, which the
 * constructor fills and getCadastral returns. For each block the constructor sets the personal
 * information and then walks each real estate unit, its IM entries and their F and T children,
 * adding one BuildingType per F and one LandType per T. The location fields of a unit are copied
 * onto each building and land of that unit. buildOwners runs once per building or land, so each
 * one gets its own owner objects built from the unit's INT entries. A null source field is
 * skipped, leaving the target field unset.
 */
package it.wki.sispac.carrier.cadastral;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.external.cerved.cadastral.BuildingType;
import it.wki.external.cerved.cadastral.Cadastral;
import it.wki.external.cerved.cadastral.LandType;
import it.wki.external.cerved.cadastral.OwnerType;
import it.wki.external.cerved.cadastral.PersonalInformationType;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.BloccoDatiCatastali;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.UnitaImmobiliare;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.UnitaImmobiliare.IM;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the external cadastral from the natural person blocks of a cadastral report.
 */
public final class CadastralFromPeFi
{
	
	
	/*================================================================
	 * Member variables
	 *================================================================*/
	/**
	 * The external cadastral
	 */
	private Cadastral cadastral = null;


	/*================================================================
	 * Constructor and initialization methods
	 *================================================================*/
	public CadastralFromPeFi(List<BloccoDatiCatastali.I.VS.PeFi> vsPeFis)
	{
		// Created once per instance; every block in the list adds to this same object, so the
		// buildings and lands of all blocks accumulate in one place.
		this.cadastral = new Cadastral();
		// With an empty list, setPersonalInformation is never called and the building and land
		// lists stay empty.
		for (BloccoDatiCatastali.I.VS.PeFi peFi : vsPeFis)
		{
			// Only C, N, DN, DCN, CN and CF are read from the block; each one that is null leaves
			// its target field unset.
			PersonalInformationType pit = new PersonalInformationType();
			if( peFi.getC() != null ){
				pit.setSurnameOrCompany( peFi.getC() );
			}
			if( peFi.getN() != null ){
				pit.setName( peFi.getN() );
			}
			if( peFi.getDN() != null ){
				pit.setBirthDate( peFi.getDN() );
			}
			if( peFi.getDCN() != null ){
				pit.setBirthPlace( peFi.getDCN() );
			}
			if( peFi.getCN() != null ){
				pit.setBirthPlaceCode( peFi.getCN() );
			}
			if( peFi.getCF() != null ){
				pit.setTaxCode( peFi.getCF() );
			}
			// This is called once per block, so with several blocks only the last block's personal
			// information remains, while the units of every block are still added.
			cadastral.setPersonalInformation( pit );
			for (UnitaImmobiliare ui : peFi.getUI())
			{
            	// This starting list is replaced by the result of buildOwners before it is read.
            	List<OwnerType> owners = new ArrayList<OwnerType>();
        		// This value is not reassigned, so the information field of every building and
        		// land of this unit is the empty string.
        		String ownerRealChangeInfo = "";
				// A unit with no IM entries, or IM entries with no F or T children, adds nothing
				// to the cadastral.
				for (UnitaImmobiliare.IM im : ui.getIM())
				{
	                for (IM.F ximF : im.getF())
	                {
	                    BuildingType building = new BuildingType();
	                    building.setInformation( ownerRealChangeInfo );
	                    building.setMultipleBuilding( false );
	                    if(ximF.getU() != null) {
	                    	// U.I and U.C are joined with one space; string concatenation writes a
	                    	// null part as the text null.
	                    	building.setAddress( ximF.getU().getI()+" "+ximF.getU().getC() );
	                    }
	                    if(ximF.getR() != null) {
	                    	// The annuity is passed to CarrierUtils.formatNumber with 15 and 3 as
	                    	// its numeric arguments, the same as the land annuities below.
	                    	building.setAnnuity( CarrierUtils.formatNumber(ximF.getR().getI(),15,3) );
	                    }
	                    if(ximF.getCA() != null) {
	                    	building.setCategory( ximF.getCA() );
	                    }
	                    if(ximF.getP() != null) {
	                    	building.setMapNumber( ximF.getP() );
	                    }
	                    if(ximF.getFo() != null) {
	                    	building.setSheet( ximF.getFo() );
	                    }
	                    if(ximF.getSb() != null) {
	                    	building.setSubsection( ximF.getSb() );
	                    }
	                    // The floor is read from the same U block as the address, so without U
	                    // neither is set.
	                    if(ximF.getU() != null && ximF.getU().getP() != null) {
	                    	building.setFloor( ximF.getU().getP() );
	                    }
	                    if(ximF.getIMU() != null && ximF.getIMU().getI() != null) {
	                    	building.setIciTaxBase( ximF.getIMU().getI() );
	                    }
	                    if(ximF.getV() != null) {
	                    	// Only the decimal comma is changed, so 4,5 becomes 4.5; the value is
	                    	// not trimmed or checked.
	                    	building.setRooms( ximF.getV().replace(",", ".") );
	                    }
	                    if(ximF.getCL() != null) {
	                    	building.setUnitClass( ximF.getCL() );
	                    }
	                    if(ximF.getMQ() != null) {
	                    	// The comma is replaced first and then the value is trimmed; a value
	                    	// with no point gets .0 appended, so 120 becomes 120.0 and " 85,5 "
	                    	// becomes 85.5.
	                    	String xmlSquareMetres = ximF.getMQ().replace(",", ".").trim();
	                    	if( ! xmlSquareMetres.contains(".") ) {
	                    		xmlSquareMetres += ".0";
	                    	}
	                    	building.setSquareMetres( xmlSquareMetres );
	                    }
	                    if(ui.getS() != null) {
	                    	building.setMunicipalityCode( ui.getS() );
	                    }
	                    if(ui.getPr() != null) {
	                    	building.setProvinceCode( ui.getPr() );
	                    }
	                    // The unit's DCN fills the province name here; for land the same value
	                    // fills both the municipality name and the province name.
	                    if(ui.getDCN() != null) {
	                    	building.setProvinceName( ui.getDCN() );
	                    }
	                
	                    // The list is rebuilt for each building, so buildings of the same unit
	                    // never share OwnerType instances.
	                    owners = buildOwners(ui);
	                    if (owners.size() > 0)
	                    {
	                        building.getOwner().addAll(owners);
	                    }

	                    cadastral.getBuilding().add(building);
	                }
	                for (IM.T imT : im.getT())
	                {
	                    LandType land = new LandType();
	                    land.setInformation(ownerRealChangeInfo);
	                    land.setMultipleLand(false);
	                    if(imT.getRd() != null) {
	                    	if(imT.getRd().getD() != null) {
	                    		land.setFormLandAnnuity( CarrierUtils.formatNumber(imT.getRd().getD().getI(),15,3) );
	                    	}
	                    	if(imT.getRd().getA() != null) {
	                    		land.setAgrarianAnnuity( CarrierUtils.formatNumber(imT.getRd().getA().getI(),15,3) );
	                        }
	                    }
	                    if(imT.getUnitaImmobiliareAttrP() != null) {
	                    	land.setMapNumber( imT.getUnitaImmobiliareAttrP() );
	                    }
	                    if(imT.getFo() != null) {
	                    	land.setSheet( imT.getFo() );
	                    }
	                    if(imT.getSb() != null) {
	                    	land.setSubsection( imT.getSb() );
	                    }
	                    // This runs only when all three area parts are present. HA is zero padded
	                    // to four digits and ARE and CA to two, so HA 1, ARE 23, CA 45 gives
	                    // 00012345; a part wider than its padding is written in full.
	                    if (imT.getS() != null && imT.getS().getHA() != null && imT.getS().getARE() != null && imT.getS().getCA() != null)
	                    {
	                    	land.setHectareAreCentiare(String.format("%04d",imT.getS().getHA()) + String.format("%02d",imT.getS().getARE()) + String.format("%02d",imT.getS().getCA()));
	                    }
	                    if(imT.getC() != null) {
	                    	land.setRealEstimateUnitClass( imT.getC() );
	                    }
	                    if(imT.getQD() != null) {
	                    	land.setRealEstimateUnitQuality( imT.getQD() );
	                    }
	                    // Converts hectares, ares and centiares to square metres: 1 ha, 23 a, 45
	                    // ca gives 10000 + 2300 + 45 = 12345.
	                    if (imT.getS() != null && imT.getS().getHA() != null && imT.getS().getARE() != null && imT.getS().getCA() != null)
	                    {
	                        land.setSquareMetres(
	                        		(
	                        			imT.getS().getHA().multiply(new BigInteger("10000"))
	                        			.add(imT.getS().getARE()
	                        				.multiply(new BigInteger("100")))
	                        				.add(imT.getS().getCA()
	                        			)
	                        		).toString()
	                        );
	                    }
	                    // When parcel entries exist, the first one's area replaces the square
	                    // metres set from the land's own area. A parcel without an area block is
	                    // skipped.
	                    if(imT.getPar() != null && !imT.getPar().isEmpty() && imT.getPar().get(0).getS() != null && imT.getPar().get(0).getS().getHA() != null && imT.getPar().get(0).getS().getARE() != null && imT.getPar().get(0).getS().getCA() != null){
	                        land.setSquareMetres(
	                        		(
                                		imT.getPar().get(0).getS().getHA().multiply(new BigInteger("10000"))
	                        			.add(imT.getPar().get(0).getS().getARE()
	                        				.multiply(new BigInteger("100")))
	                        				.add(imT.getPar().get(0).getS().getCA()
	                        			)
	                        		).toString()
	                        );
	                    }
	                    // The municipality name and the province name both come from the unit's
	                    // DCN.
	                    if(ui.getDCN() != null) {
	                    	land.setMunicipalityName( ui.getDCN() );
	                    }
	                    if(ui.getS() != null) {
	                    	land.setMunicipalityCode( ui.getS() );
	                    }
	                    if(ui.getPr() != null) {
	                    	land.setProvinceCode( ui.getPr() );
	                    }
	                    if(ui.getDCN() != null) {
	                    	land.setProvinceName( ui.getDCN() );
	                    }
	                    // As for buildings, each land gets a fresh owner list built from the same
	                    // unit.
	                    owners = buildOwners(ui);
	                    if (owners.size() > 0)
	                    {
	                        land.getOwner().addAll(owners);
	                    }
	                    cadastral.getLand().add(land);
	                }
				}
			}
		}
	}

	
	/**
	 * Builds one OwnerType for each non-null natural person entry in the unit's INT block, keeping
	 * the list order. The unit's INT is dereferenced without a null check, so it must be present.
	 * Each call returns a new list holding new owners. A null field leaves its target unset, and
	 * no birth date is copied.
	 */
	private static List<OwnerType> buildOwners(UnitaImmobiliare ui)
	{
        List<OwnerType> result = new ArrayList<OwnerType>();

        for (UnitaImmobiliare.INT.PeFi peFi : ui.getINT().getPeFi())
        {
            // A null entry is skipped, so the result can be shorter than the source list.
            if(peFi != null)
            {
                OwnerType owner = new OwnerType();
                if(peFi.getC() != null) {
                    owner.setSurnameOrCompany( peFi.getC() );
                }
                if(peFi.getN() != null) {
                    owner.setName( peFi.getN() );
                }
                if(peFi.getDCN() != null) {
                    owner.setBirthPlace( peFi.getDCN() );
                }
                if(peFi.getCN() != null) {
                    owner.setBirthPlaceCode( peFi.getCN() );
                }
                if(peFi.getCF() != null) {
                    owner.setTaxCode( peFi.getCF() );
                }
                // Only the first Q entry is read, in the form DR per N/D; DR X, N 1 and D 2 give
                // "X per 1/2", and a null part is written as null.
                if(peFi.getQ() != null && peFi.getQ().size() > 0)
                {
                    owner.setRealChangeInformation(peFi.getQ().get(0).getDR() + " per " + peFi.getQ().get(0).getN() + "/" + peFi.getQ().get(0).getD());
                }
                result.add(owner);
            }
        }
        return result;
    }


	/*================================================================
	 * Getters and setters
	 *================================================================*/
	public final Cadastral getCadastral()
	{
		// Returns the field itself as filled by the constructor, not a copy.
		return this.cadastral;
	}

}
