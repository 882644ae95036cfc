package COM.ibm.desktop;

import java.awt.image.RGBImageFilter;

class AlphaFilter extends RGBImageFilter
{

	public AlphaFilter()
	{
		// the filter does not depend on pixel position, so index color models can be filtered directly
		canFilterIndexColorModel = true;
	}

	public int filterRGB(	int x, 
									int y, 
									int rgb)
	{	
		int alpha = 100;
		return ((alpha << 24) | (rgb & 0x00ffffff));
	}

}
