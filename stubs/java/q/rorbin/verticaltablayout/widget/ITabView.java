// Stand-in for VerticalTabLayout 1.2.x q.rorbin.verticaltablayout.widget.ITabView
// (library not served; written from the callers): the tab's title description and the icon and
// badge types a TabAdapter names.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        final String content;
        final int textSize;
        final int colorSelected;
        final int colorNormal;

        private TabTitle(Builder builder) {
            this.content = builder.content;
            this.textSize = builder.textSize;
            this.colorSelected = builder.colorSelected;
            this.colorNormal = builder.colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int sizeSp) {
                this.textSize = sizeSp;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** Tab icons are not drawn here; the callers give none. */
    class TabIcon {
    }

    /** Tab badges are not drawn here; the callers give none. */
    class TabBadge {
    }
}
