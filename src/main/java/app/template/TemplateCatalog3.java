/*
 * Maps a numeric category to a list of icon templates, and builds one of those lists itself.
 * getTemplates switches on its index. Index 1 runs iconType1 here, 2 to 9 ask the shared instance
 * of another catalog class for its list, and 0 or any other value yields a new empty list.
 * iconType1 fills a fresh list with 48 templates, each holding exactly one part on a 3060 by 3060
 * canvas at offset (0,0). The first eight parts carry a hand-placed outline and an empty mask
 * path, and the other forty cover the whole canvas and name a mask image; this class keeps no
 * state between calls.
 */
package app.template;

import app.icon.model.Point2D;
import app.icon.model.Size2D;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import app.util.AssetPaths;
import java.util.ArrayList;

/**
 * Declared final, so the index-to-list mapping can only be changed by editing the switch below,
 * not by overriding it in a subclass.
 */
public final class TemplateCatalog3 {
    public static final TemplateCatalog3 INSTANCE = new TemplateCatalog3();
    
	/**
	 * Returns the template list for one category index; valid indexes are 1 to 9. Each non-empty
	 * case returns straight out of the switch, so no case falls through into the next. Index 0,
	 * negatives and anything above 9 reach the final return and get an empty list rather than
	 * null, so callers can iterate the result without a null check. Example: getTemplates(1)
	 * returns the 48 templates built below, while getTemplates(10) returns a list of size 0.
	 */
	public static ArrayList<Template> getTemplates(int index) {
		switch(index) {
			// Index 0 is treated like an unknown index: break leaves the switch and the method
			// falls to the empty-list return.
			case 0: break;
			// Only this index is built inside the class. iconType1 creates a new list and new
			// template objects on each call, so a caller that edits the result does not change
			// what the next call returns.
			case 1: return iconType1();
			// Indexes 2 to 9 delegate to the singleton of another catalog class. The list is
			// passed back exactly as that class returns it, with no copy made here, so whether it
			// is shared between calls is decided there.
			case 2: return IconTemplateCatalog.INSTANCE.buildTemplates();
			case 3: return TemplateIconCatalog.INSTANCE.getTemplates();
			case 4: return TemplateCatalog.INSTANCE.buildTemplates();
			case 5: return TemplateCatalog2.INSTANCE.getTemplates();
			case 6: return IconTemplateCatalog2.INSTANCE.buildIconTemplates();
			case 7: return IconTemplates.INSTANCE.buildTemplates();
			// Cases 8 and 9 reach their singletons through a field spelled instance in lower case,
			// unlike the INSTANCE fields used by cases 2 to 7; renaming either field means keeping
			// both spellings in mind.
			case 8: return TemplateFactory.instance.buildTemplates();
			case 9: return IconTemplates2.instance.buildTemplates();
			}
			
		// Reached by case 0 and by every index with no case. A new ArrayList is made on each call,
		// so no two callers share it.
		return new ArrayList<Template>();
	}

	 /**
	  * Builds the 48 templates for category 1 in a fixed order: eight outlined shapes, then forty
	  * full-canvas mask templates. The position of each add call is the template's index in the
	  * returned list, so inserting, removing or moving a block shifts the index of every template
	  * after it. Each block makes a new TemplatePart, adds its corner points in order, wraps it in
	  * a new Template that names a preview image, and appends it.
	  */
	 private static ArrayList<Template> iconType1() {
		 // Side length used for every part's Size2D. The outline points below are written as
		 // literals, not derived from n, so changing n alone leaves them at their 3060-based
		 // positions.
		 int n = 3060;
		
		//Type_1 - icon
		ArrayList<Template> types = new ArrayList<Template>();
	  	
	    //======================================

	  		TemplatePart part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "",true);
		  	// Outline covering the whole canvas, with corners (0,0), (3060,0), (3060,3060),
		  	// (0,3060) in turn. Every outline in this method is listed in the same turning
		  	// direction: first along its low-y side toward larger x, then back along its high-y
		  	// side.
		  	part.addPoint(0, 0);
		  	part.addPoint(3060, 0);
		  	part.addPoint(3060, 3060);
		  	part.addPoint(0, 3060);
	  		
	    	// The preview image path is joined by AssetPaths.path from a folder and a file name.
	    	// The second constructor argument is 1 for every template here.
	    	Template type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n01.png"), 1);
	    	type.addPart(part);
			// Index 0 of the result. The add order, not the number in the file name, fixes each
			// template's index.
			types.add(type);	
	    //======================================
	  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "",true);
		  	// Rectangle from x 530 to 2530 and y 30 to 3030, which is 2000 wide and 3000 tall. Its
		  	// centre is (1530,1530), the middle of the canvas, so it is an upright 2:3 frame with
		  	// a margin of 30 above and below.
		  	part.addPoint(530, 30);
		  	part.addPoint(2530, 30);
		  	part.addPoint(2530, 3030);
		  	part.addPoint(530, 3030);
		  		
		  	// Reassigning type and part only rebinds the locals. The template added just before
		  	// keeps its own part object.
		  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n02.png"), 1);
		  	type.addPart(part);
				types.add(type);	
		   //======================================
		  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "",true);
			  	// Square inset by 280 on every side, from 280 to 2780 on both axes. It is 2500
			  	// across and again centred on (1530,1530).
			  	part.addPoint(280, 280);
			  	part.addPoint(2780, 280);
			  	part.addPoint(2780, 2780);
			  	part.addPoint(280, 2780);
			  		
			  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n03.png"), 1);
			  	type.addPart(part);
					types.add(type);	
		   //======================================
			  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "",true);
				  	// Full-width band from y 580 to 2480, which is 1900 tall. Since 580 + 2480 =
				  	// 3060, the band is centred vertically.
				  	part.addPoint(0, 580);
				  	part.addPoint(3060, 580);
				  	part.addPoint(3060, 2480);
				  	part.addPoint(0, 2480);
				  		
				  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n04.png"), 1);
				  	type.addPart(part);
						types.add(type);	
			//======================================
			  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "",true);
				  	// Eight-point outline mirrored about x = 1530, with 430 pairing with 2630 and
				  	// 980 with 2080. The low-y side reaches 430 at x 980 and at x 2080 and comes
				  	// back to 720 at x 1530. The high-y side narrows from (430,1630) and
				  	// (2630,1630) to a single vertex at (1530,2600).
				  	part.addPoint(430, 870);
				  	part.addPoint(980, 430);
				  	part.addPoint(1530, 720);
				  	part.addPoint(2080, 430);
				  	part.addPoint(2630, 870);
				  	part.addPoint(2630, 1630);
				  	part.addPoint(1530, 2600);
				  	part.addPoint(430, 1630);
				  		
				  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n05.png"), 1);
				  	type.addPart(part);
						types.add(type);	
			//======================================
				  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "",true);
					  	// Four-sided outline with a margin of 80. The edge at y 80 runs from x 880
					  	// to 2980 and the edge at y 2980 from x 80 to 2180. Both are 2100 long and
					  	// offset by 800, so the shape is a slanted parallelogram.
					  	part.addPoint(880, 80);
					  	part.addPoint(2980, 80);
					  	part.addPoint(2180, 2980);
					  	part.addPoint(80, 2980);
					  		
					  	// Index 5.
					  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n06.png"), 1);
					  	type.addPart(part);
							types.add(type);
			//======================================
			  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "",true);
				  	// Diamond centred on (1530,1530), with each corner 950 from the centre along
				  	// one axis: 1530 - 950 = 580 and 1530 + 950 = 2480.
				  	part.addPoint(580, 1530);
				  	part.addPoint(1530, 580);
				  	part.addPoint(2480, 1530);
				  	part.addPoint(1530, 2480);
				  		
				  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n07.png"), 1);
				  	type.addPart(part);
						types.add(type);	
			//======================================
					  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "",true);
						  	// Six-point outline with straight sides at x 430 and x 2630 and single
						  	// vertices at (1530,430) and (1530,2630). Each coordinate plus its
						  	// opposite's is 3060, for example 980 + 2080, so the shape is centred
						  	// on the canvas.
						  	part.addPoint(430, 980);
						  	part.addPoint(1530, 430);
						  	part.addPoint(2630, 980);
						  	part.addPoint(2630, 2080);
						  	part.addPoint(1530, 2630);
						  	part.addPoint(430, 2080);
						  		
						  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n08.png"), 1);
						  	type.addPart(part);
								// Index 7, the last template with its own outline; every block
								// after it uses a mask.
								types.add(type);	
			//======================================
					 //---- Mask---
			//======================================
						  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n02.png",false);
							  	// Every mask part gets the same full-canvas outline as index 0.
							  	// Only the mask path and the preview image differ between these
							  	// blocks.
							  	part.addPoint(0, 0);
							  	part.addPoint(3060, 0);
							  	part.addPoint(3060, 3060);
							  	part.addPoint(0, 3060);
							  		
							  	// Mask and preview numbers do not match here: mask_01_n02 goes
							  	// with template_icon_01_n10 at index 8. In general mask nK sits at
							  	// index K + 6, so mask_01_n41 ends up at index 47.
							  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n10.png"), 1);
							  	// Each template gets exactly one part, and addPart is called once
							  	// per Template in the whole method.
							  	type.addPart(part);
									types.add(type);				
				 //======================================
				  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n03.png",false);
					  	part.addPoint(0, 0);
					  	part.addPoint(3060, 0);
					  	part.addPoint(3060, 3060);
					  	part.addPoint(0, 3060);
					  		
					  	// mask_01_n03 pairs with preview n21 at index 9. The pairing exists only
					  	// inside this block, so moving a file name to another block re-pairs the
					  	// images.
					  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n21.png"), 1);
					  	type.addPart(part);
							types.add(type);	
			//======================================
					  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n04.png",false);
						  	part.addPoint(0, 0);
						  	part.addPoint(3060, 0);
						  	part.addPoint(3060, 3060);
						  	part.addPoint(0, 3060);
						  		
						  	// Mask n04 pairs with preview n32, at index 10.
						  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n32.png"), 1);
						  	type.addPart(part);
								types.add(type);	
			//======================================
						  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n05.png",false);
							  	part.addPoint(0, 0);
							  	part.addPoint(3060, 0);
							  	part.addPoint(3060, 3060);
							  	part.addPoint(0, 3060);
							  		
							  	// Mask n05 pairs with preview n43, at index 11.
							  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n43.png"), 1);
							  	type.addPart(part);
									types.add(type);	
		   //======================================
							  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n06.png",false);
								  	part.addPoint(0, 0);
								  	part.addPoint(3060, 0);
								  	part.addPoint(3060, 3060);
								  	part.addPoint(0, 3060);
								  		
								  	// Masks n06 to n10 pair with previews n45 to n49, at indexes
								  	// 12 to 16.
								  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n45.png"), 1);
								  	type.addPart(part);
										types.add(type);	
			   //======================================
								  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n07.png",false);
									  	part.addPoint(0, 0);
									  	part.addPoint(3060, 0);
									  	part.addPoint(3060, 3060);
									  	part.addPoint(0, 3060);
									  		
									  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n46.png"), 1);
									  	type.addPart(part);
											types.add(type);	
				//======================================
									  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n08.png",false);
										  	part.addPoint(0, 0);
										  	part.addPoint(3060, 0);
										  	part.addPoint(3060, 3060);
										  	part.addPoint(0, 3060);
										  		
										  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n47.png"), 1);
										  	type.addPart(part);
												types.add(type);	
		//======================================
										  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n09.png",false);
											  	part.addPoint(0, 0);
											  	part.addPoint(3060, 0);
											  	part.addPoint(3060, 3060);
											  	part.addPoint(0, 3060);
											  		
											  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n48.png"), 1);
											  	type.addPart(part);
													types.add(type);	
		    //======================================
												  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n10.png",false);
													  	part.addPoint(0, 0);
													  	part.addPoint(3060, 0);
													  	part.addPoint(3060, 3060);
													  	part.addPoint(0, 3060);
													  		
													  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n49.png"), 1);
													  	type.addPart(part);
														types.add(type);	
		   //======================================
													  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n11.png",false);
														  	part.addPoint(0, 0);
														  	part.addPoint(3060, 0);
														  	part.addPoint(3060, 3060);
														  	part.addPoint(0, 3060);
														  		
														  	// From mask n11 to n20 the two numbers match,
														  	// running from n11 with n11 at index 17 to n20 with
														  	// n20 at index 26.
														  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n11.png"), 1);
														  	type.addPart(part);
															types.add(type);	
			   //======================================
														  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n12.png",false);
															  	part.addPoint(0, 0);
															  	part.addPoint(3060, 0);
															  	part.addPoint(3060, 3060);
															  	part.addPoint(0, 3060);
															  		
															  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n12.png"), 1);
															  	type.addPart(part);
																types.add(type);	
				//======================================
														  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n13.png",false);
															  	part.addPoint(0, 0);
															  	part.addPoint(3060, 0);
															  	part.addPoint(3060, 3060);
															  	part.addPoint(0, 3060);
															  		
															  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n13.png"), 1);
															  	type.addPart(part);
																// Index 19; mask and preview are both numbered 13.
																types.add(type);
				//======================================
																  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n14.png",false);
																	  	part.addPoint(0, 0);
																	  	part.addPoint(3060, 0);
																	  	part.addPoint(3060, 3060);
																	  	part.addPoint(0, 3060);
																	  		
																	  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n14.png"), 1);
																	  	type.addPart(part);
																		types.add(type);	
		//======================================
																	  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n15.png",false);
																		  	part.addPoint(0, 0);
																		  	part.addPoint(3060, 0);
																		  	part.addPoint(3060, 3060);
																		  	part.addPoint(0, 3060);
																		  		
																		  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n15.png"), 1);
																		  	type.addPart(part);
																			types.add(type);
			//======================================
																			  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n16.png",false);
																				  	part.addPoint(0, 0);
																				  	part.addPoint(3060, 0);
																				  	part.addPoint(3060, 3060);
																				  	part.addPoint(0, 3060);
																				  		
																				  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n16.png"), 1);
																				  	type.addPart(part);
																					types.add(type);
			//======================================
																					  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n17.png",false);
																						  	part.addPoint(0, 0);
																						  	part.addPoint(3060, 0);
																						  	part.addPoint(3060, 3060);
																						  	part.addPoint(0, 3060);
																						  		
																						  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n17.png"), 1);
																						  	type.addPart(part);
																							types.add(type);		
		//======================================
																						  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n18.png",false);
																							  	part.addPoint(0, 0);
																							  	part.addPoint(3060, 0);
																							  	part.addPoint(3060, 3060);
																							  	part.addPoint(0, 3060);
																							  		
																							  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n18.png"), 1);
																							  	type.addPart(part);
																								types.add(type);		 
			//======================================
																							  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n19.png",false);
																								  	part.addPoint(0, 0);
																								  	part.addPoint(3060, 0);
																								  	part.addPoint(3060, 3060);
																								  	part.addPoint(0, 3060);
																								  		
																								  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n19.png"), 1);
																								  	type.addPart(part);
																									types.add(type);	
			//======================================
																									  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n20.png",false);
																										  	part.addPoint(0, 0);
																										  	part.addPoint(3060, 0);
																										  	part.addPoint(3060, 3060);
																										  	part.addPoint(0, 3060);
																										  		
																										  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n20.png"), 1);
																										  	type.addPart(part);
																											types.add(type);	
			//======================================
																										  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n21.png",false);
																											  	part.addPoint(0, 0);
																											  	part.addPoint(3060, 0);
																											  	part.addPoint(3060, 3060);
																											  	part.addPoint(0, 3060);
																											  		
																											  	// Masks n21 to n30 pair with preview numbers one
																											  	// higher, n22 to n31, at indexes 27 to 36.
																											  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n22.png"), 1);
																											  	type.addPart(part);
																												types.add(type);		 
			//======================================
																											  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n22.png",false);
																												  	part.addPoint(0, 0);
																												  	part.addPoint(3060, 0);
																												  	part.addPoint(3060, 3060);
																												  	part.addPoint(0, 3060);
																												  		
																												  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n23.png"), 1);
																												  	type.addPart(part);
																													types.add(type);		 
			//======================================
																												  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n23.png",false);
																													  	part.addPoint(0, 0);
																													  	part.addPoint(3060, 0);
																													  	part.addPoint(3060, 3060);
																													  	part.addPoint(0, 3060);
																													  		
																													  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n24.png"), 1);
																													  	type.addPart(part);
																														types.add(type);		
			//======================================
																													  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n24.png",false);
																														  	part.addPoint(0, 0);
																														  	part.addPoint(3060, 0);
																														  	part.addPoint(3060, 3060);
																														  	part.addPoint(0, 3060);
																														  		
																														  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n25.png"), 1);
																														  	type.addPart(part);
																															types.add(type);		 
			//======================================
																														  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n25.png",false);
																															  	part.addPoint(0, 0);
																															  	part.addPoint(3060, 0);
																															  	part.addPoint(3060, 3060);
																															  	part.addPoint(0, 3060);
																															  		
																															  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n26.png"), 1);
																															  	type.addPart(part);
																																types.add(type);		
			//======================================
																															  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n26.png",false);
																																  	part.addPoint(0, 0);
																																  	part.addPoint(3060, 0);
																																  	part.addPoint(3060, 3060);
																																  	part.addPoint(0, 3060);
																																  		
																																  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n27.png"), 1);
																																  	type.addPart(part);
																																	types.add(type);		 
			//======================================
																																  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n27.png",false);
																																	  	part.addPoint(0, 0);
																																	  	part.addPoint(3060, 0);
																																	  	part.addPoint(3060, 3060);
																																	  	part.addPoint(0, 3060);
																																	  		
																																	  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n28.png"), 1);
																																	  	type.addPart(part);
																																		types.add(type);	
			//======================================
																																	  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n28.png",false);
																																		  	part.addPoint(0, 0);
																																		  	part.addPoint(3060, 0);
																																		  	part.addPoint(3060, 3060);
																																		  	part.addPoint(0, 3060);
																																		  		
																																		  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n29.png"), 1);
																																		  	type.addPart(part);
																																			types.add(type);	
			//======================================
																																		  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n29.png",false);
																																			  	part.addPoint(0, 0);
																																			  	part.addPoint(3060, 0);
																																			  	part.addPoint(3060, 3060);
																																			  	part.addPoint(0, 3060);
																																			  		
																																			  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n30.png"), 1);
																																			  	type.addPart(part);
																																				types.add(type);
		
			//======================================
																																			  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n30.png",false);
																																				  	part.addPoint(0, 0);
																																				  	part.addPoint(3060, 0);
																																				  	part.addPoint(3060, 3060);
																																				  	part.addPoint(0, 3060);
																																				  		
																																				  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n31.png"), 1);
																																				  	type.addPart(part);
																																					types.add(type);
		
			//======================================
																																				  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n31.png",false);
																																					  	part.addPoint(0, 0);
																																					  	part.addPoint(3060, 0);
																																					  	part.addPoint(3060, 3060);
																																					  	part.addPoint(0, 3060);
																																					  		
																																					  	// Masks n31 to n40 pair with preview numbers two
																																					  	// higher, n33 to n42, at indexes 37 to 46.
																																					  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n33.png"), 1);
																																					  	type.addPart(part);
																																						types.add(type);	
		
			//======================================
																																					  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n32.png",false);
																																						  	part.addPoint(0, 0);
																																						  	part.addPoint(3060, 0);
																																						  	part.addPoint(3060, 3060);
																																						  	part.addPoint(0, 3060);
																																						  		
																																						  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n34.png"), 1);
																																						  	type.addPart(part);
																																							types.add(type);	
		
																																						  		 // No separator comment sits above this block, but it
																																						  		 // is built the same way as its neighbours: mask n33
																																						  		 // with preview n35, at index 39.
																																						  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n33.png",false);
																																							  	part.addPoint(0, 0);
																																							  	part.addPoint(3060, 0);
																																							  	part.addPoint(3060, 3060);
																																							  	part.addPoint(0, 3060);
																																							  		
																																							  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n35.png"), 1);
																																							  	type.addPart(part);
																																								types.add(type);			 			
				//======================================
																																							  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n34.png",false);
																																								  	part.addPoint(0, 0);
																																								  	part.addPoint(3060, 0);
																																								  	part.addPoint(3060, 3060);
																																								  	part.addPoint(0, 3060);
																																								  		
																																								  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n36.png"), 1);
																																								  	type.addPart(part);
																																									types.add(type);			 			
				//======================================
																																								  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n35.png",false);
																																									  	part.addPoint(0, 0);
																																									  	part.addPoint(3060, 0);
																																									  	part.addPoint(3060, 3060);
																																									  	part.addPoint(0, 3060);
																																									  		
																																									  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n37.png"), 1);
																																									  	type.addPart(part);
																																										types.add(type);			 			
				//======================================
																																									  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n36.png",false);
																																										  	part.addPoint(0, 0);
																																										  	part.addPoint(3060, 0);
																																										  	part.addPoint(3060, 3060);
																																										  	part.addPoint(0, 3060);
																																										  		
																																										  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n38.png"), 1);
																																										  	type.addPart(part);
																																											types.add(type);			 			
				//======================================
																																										  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n37.png",false);
																																											  	part.addPoint(0, 0);
																																											  	part.addPoint(3060, 0);
																																											  	part.addPoint(3060, 3060);
																																											  	part.addPoint(0, 3060);
																																											  		
																																											  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n39.png"), 1);
																																											  	type.addPart(part);
																																												types.add(type);			 			
				//======================================
																																											  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n38.png",false);
																																												  	part.addPoint(0, 0);
																																												  	part.addPoint(3060, 0);
																																												  	part.addPoint(3060, 3060);
																																												  	part.addPoint(0, 3060);
																																												  		
																																												  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n40.png"), 1);
																																												  	type.addPart(part);
																																													types.add(type);			 			
				//======================================
																																												  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n39.png",false);
																																													  	part.addPoint(0, 0);
																																													  	part.addPoint(3060, 0);
																																													  	part.addPoint(3060, 3060);
																																													  	part.addPoint(0, 3060);
																																													  		
																																													  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n41.png"), 1);
																																													  	type.addPart(part);
																																														types.add(type);			 			
				//======================================
																																													  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n40.png",false);
																																														  	part.addPoint(0, 0);
																																														  	part.addPoint(3060, 0);
																																														  	part.addPoint(3060, 3060);
																																														  	part.addPoint(0, 3060);
																																														  		
																																														  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n42.png"), 1);
																																														  	type.addPart(part);
																																															types.add(type);			 			
				//======================================
																																														  		 part = new TemplatePart(new Size2D(n, n), new Point2D(0,0), "template/mask/mask_01_n41.png",false);
																																															  	part.addPoint(0, 0);
																																															  	part.addPoint(3060, 0);
																																															  	part.addPoint(3060, 3060);
																																															  	part.addPoint(0, 3060);
																																															  		
																																															  	// Last entry, at index 47: mask n41 pairs with
																																															  	// preview n44. After this add the list holds 48
																																															  	// templates, 8 outlined and 40 masked.
																																															  	type = new Template(AssetPaths.path("template/icon/", "template_icon_01_n44.png"), 1);
																																															  	type.addPart(part);
																																																types.add(type);			 			
				//======================================	

																																														
		
		return types;
	}
}
