// Stand-in for the novel SDK (iwangzha / Midu novel): the novel page. With no novel service behind
// it, it shows a plain "Novel" placeholder and has no pages to go back through.
package iwangzha.com.novel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NovelAllFragment extends Fragment {

    public boolean canGoBack() {
        return false;
    }

    public void goBack() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("Novel");
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
